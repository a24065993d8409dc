package org.maplibre.compose.style;

import java.util.List;

/** The declarations of one revision of a map style, in style order. */
public final class StyleSnapshot {
    public final List<SourceDefinition> sources;
    public final List<StyleSnapshot$Layer> layers;
    public final List<StyleImageDefinition> images;

    public StyleSnapshot(List<SourceDefinition> sources, List<StyleSnapshot$Layer> layers, List<StyleImageDefinition> images) {
        this.sources = sources;
        this.layers = layers;
        this.images = images;
    }
}
