package org.maplibre.compose.layers

/** What is known of one style layer. */
public data class LayerSummary(
    val id: String?,
    val type: String?,
    val source: String?,
    val sourceLayer: String?,
)
