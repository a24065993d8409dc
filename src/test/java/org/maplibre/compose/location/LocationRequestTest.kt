package org.maplibre.compose.location

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LocationRequestTest {
    private fun request(change: `LocationRequest$Builder`.() -> Unit) = LocationRequest { builder: Any? -> (builder as `LocationRequest$Builder`).change() }

    @Test
    fun standardAndTheBuilderFormCompareByValue() {
        val standard = LocationRequest.Standard
        assertEquals("LocationRequest(accuracy=High, minimumInterval=1s, minimumDistance=1.00 m)", standard.toString())
        assertEquals(standard, request {})
        val built = request {
            accuracy = LocationAccuracy.Low
            minimumDistance = 5.0
        }
        assertEquals(LocationRequest(LocationAccuracy.Low, standard.minimumInterval, 5.0), built)
        assertEquals(LocationRequest(LocationAccuracy.Low, standard.minimumInterval, 5.0).hashCode(), built.hashCode())
        assertNotEquals(request { minimumDistance = 0.0 }, request { minimumDistance = -0.0 })
    }

    @Test
    fun refusesANegativeOrNaNDistanceAndANegativeInterval() {
        val negative = assertThrows(IllegalArgumentException::class.java) { request { minimumDistance = -1.0 } }
        assertEquals("minimumDistance must not be negative, was -1.00 m", negative.message)
        assertThrows(IllegalArgumentException::class.java) { request { minimumDistance = Double.NaN } }
        // A packed Duration holds nanoseconds shifted left by one: this is minus one millisecond.
        val error = assertThrows(IllegalArgumentException::class.java) { request { minimumInterval = -1_000_000L shl 1 } }
        assertEquals("minimumInterval must not be negative, was -1ms", error.message)
    }
}
