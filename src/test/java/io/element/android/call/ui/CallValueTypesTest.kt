/*
 * Checks the call screen's small value types: CallStageMetrics reads its first two values as width
 * and height to decide isLandscape, CallStageMetrics and FrameSample compare and hash by their
 * values, and FloatingInsets compares its four edges and prints them as dp.
 */
package io.element.android.call.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CallValueTypesTest {
    @Test
    fun `a stage is landscape only when wider than tall`() {
        assertTrue(CallStageMetrics(800f, 400f, 8f, 16f, 96f, 2f).isLandscape)
        // A square stage is not landscape, so the width must be strictly greater than the height.
        assertFalse(CallStageMetrics(400f, 400f, 8f, 16f, 96f, 2f).isLandscape)
        assertFalse(CallStageMetrics(400f, 800f, 8f, 16f, 96f, 2f).isLandscape)
    }

    @Test
    fun `equal values hash alike`() {
        assertEquals(CallStageMetrics(1f, 2f, 3f, 4f, 5f, 6f).hashCode(), CallStageMetrics(1f, 2f, 3f, 4f, 5f, 6f).hashCode())
        assertNotEquals(CallStageMetrics(1f, 2f, 3f, 4f, 5f, 6f), CallStageMetrics(1f, 2f, 3f, 4f, 5f, 7f))
        assertEquals(FrameSample(30, 640, 480).hashCode(), FrameSample(30, 640, 480).hashCode())
        // Swapping the last two FrameSample values gives a different sample, so the order of the
        // fields counts.
        assertNotEquals(FrameSample(30, 640, 480), FrameSample(30, 480, 640))
    }

    @Test
    fun `insets compare and print their edges as dp`() {
        assertEquals(FloatingInsets(1f, 2f, 3f, 4f), FloatingInsets(1f, 2f, 3f, 4f))
        assertNotEquals(FloatingInsets(1f, 2f, 3f, 4f), FloatingInsets(1f, 2f, 3f, 5f))
        // A NaN edge prints as Dp.Unspecified rather than as a number.
        assertEquals("FloatingInsets(left=1.0.dp, top=2.0.dp, right=3.0.dp, bottom=Dp.Unspecified)", FloatingInsets(1f, 2f, 3f, Float.NaN).toString())
    }
}
