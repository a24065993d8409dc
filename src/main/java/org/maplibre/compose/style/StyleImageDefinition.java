package org.maplibre.compose.style;

/** An image declared in a style snapshot. */
public final class StyleImageDefinition {
    private final String id;

    public StyleImageDefinition(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
