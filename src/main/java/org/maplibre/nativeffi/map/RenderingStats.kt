package org.maplibre.nativeffi.map

/** Timing of one rendered frame. */
public data class RenderingStats(val encodingTime: Double)
