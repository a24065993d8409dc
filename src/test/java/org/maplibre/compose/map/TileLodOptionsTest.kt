/*
 * Checks TileLodOptions' two presets. THREE_D_LOD holds a ScreenCenter with four given values, and
 * STATIC_IMAGE_LOD differs from the Standard ScreenCenter only in minRadius and pitchThreshold.
 * Each equals the options built by running id 0 or 1 of TileLodOptionsLambda as the ScreenCenter
 * builder block. TileLodOptions.Standard hashes like ScreenCenter.Standard and prints it as its
 * algorithm.
 */
package org.maplibre.compose.map

import org.junit.Assert.assertEquals
import org.junit.Test

class TileLodOptionsTest {
    @Test
    fun presetsSetOnlyTheirFieldsAndMatchTheirBuilderLambdas() {
        val standard = TileLodAlgorithm.ScreenCenter.Standard
        assertEquals(TileLodAlgorithm.ScreenCenter(2.0, 1.5, 45.0, -1.0), TileLodOptions.THREE_D_LOD.algorithm)
        assertEquals(standard.copy(minRadius = 5.0, pitchThreshold = 85.0), TileLodOptions.STATIC_IMAGE_LOD.algorithm)
        assertEquals(TileLodOptions.THREE_D_LOD, TileLodOptions(TileLodAlgorithm.ScreenCenter { TileLodOptionsLambda(0)(this) }))
        assertEquals(TileLodOptions.STATIC_IMAGE_LOD, TileLodOptions(TileLodAlgorithm.ScreenCenter { TileLodOptionsLambda(1)(this) }))
        assertEquals(standard.hashCode(), TileLodOptions.Standard.hashCode())
        assertEquals("TileLodOptions(algorithm=$standard)", TileLodOptions.Standard.toString())
    }
}
