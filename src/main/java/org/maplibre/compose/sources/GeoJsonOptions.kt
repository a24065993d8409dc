package org.maplibre.compose.sources

/** How a GeoJSON source clusters its points, as its [Builder] is set. */
class GeoJsonOptions {
    class Builder {
        var cluster = false
        var clusterMinPoints = 2
        var clusterRadius = 50
    }
}
