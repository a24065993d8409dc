package org.maplibre.compose.style;

/** A source declared in a style snapshot. */
public final class SourceDefinition {
    private final String id;

    public SourceDefinition(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
