package org.maplibre.compose.map

/** How the map lowers tile detail away from the focus of the view. */
public sealed interface TileLodAlgorithm {
    /** Detail falls off with the distance of a tile from the screen centre. */
    public data class ScreenCenter(
        val minRadius: Double,
        val scale: Double,
        val pitchThreshold: Double,
        val zoomShift: Double,
    ) : TileLodAlgorithm {
        /** Starts from [Standard]'s values. */
        public class Builder {
            public var minRadius: Double = 3.0
            public var scale: Double = 1.0
            public var pitchThreshold: Double = 60.0
            public var zoomShift: Double = 0.0
        }

        public companion object {
            public operator fun invoke(builderAction: Builder.() -> Unit): ScreenCenter =
                Builder().apply(builderAction).run { ScreenCenter(minRadius, scale, pitchThreshold, zoomShift) }

            public val Standard: ScreenCenter = ScreenCenter {}
        }
    }
}
