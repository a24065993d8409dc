package org.maplibre.compose.sources

/** Options of a GeoJSON source. */
public class GeoJsonOptions {
    public class Builder
}
