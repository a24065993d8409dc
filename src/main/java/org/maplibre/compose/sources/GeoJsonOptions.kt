package org.maplibre.compose.sources

/** How a GeoJSON source clusters its points. */
data class GeoJsonOptions(val cluster: Boolean = false, val clusterMinPoints: Int = 2, val clusterRadius: Int = 50) {
    class Builder {
        var cluster = false
        var clusterMinPoints = 2
        var clusterRadius = 50

        fun build() = GeoJsonOptions(cluster, clusterMinPoints, clusterRadius)
    }
}
