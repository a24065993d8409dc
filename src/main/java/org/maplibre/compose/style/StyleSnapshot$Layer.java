package org.maplibre.compose.style;

/** A layer declared in a style snapshot. */
public final class StyleSnapshot$Layer {
    private final String id;

    public StyleSnapshot$Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
