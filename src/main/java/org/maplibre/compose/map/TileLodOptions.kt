/*
 * Wraps one ScreenCenter tile level-of-detail algorithm and offers three preset instances;
 * equality, hashing and toString all go through that single algorithm.
 */
package org.maplibre.compose.map

public class TileLodOptions(algorithm: TileLodAlgorithm.ScreenCenter) {
    public val algorithm: TileLodAlgorithm.ScreenCenter = algorithm
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileLodOptions) return false

        if (algorithm != other.algorithm) return false

        return true
    }

    override fun hashCode(): Int = algorithm.hashCode()
    override fun toString(): String = "TileLodOptions(algorithm=$algorithm)"

    public companion object {
        public val Standard: TileLodOptions = TileLodOptions(TileLodAlgorithm.ScreenCenter.Standard)
        /**
         * Each preset sets only the listed builder fields; STATIC_IMAGE_LOD leaves scale and
         * zoomShift at whatever the builder starts with.
         */
        public val THREE_D_LOD: TileLodOptions = TileLodOptions(
            TileLodAlgorithm.ScreenCenter {
                minRadius = 2.0
                scale = 1.5
                pitchThreshold = 45.0
                zoomShift = -1.0
            },
        )
        public val STATIC_IMAGE_LOD: TileLodOptions = TileLodOptions(
            TileLodAlgorithm.ScreenCenter {
                minRadius = 5.0
                pitchThreshold = 85.0
            },
        )
    }
}
