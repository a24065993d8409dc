/*
 * Checks LocationRequest's equality and argument checks. Standard prints its three fields and
 * equals a request whose builder block changes nothing. A built request equals, and hashes like,
 * the one from the three-argument constructor. Negative or NaN distances and negative intervals
 * are refused with messages naming the value.
 */
package org.maplibre.compose.location

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.maplibre.spatialk.units.International
import org.maplibre.spatialk.units.extensions.toLength
import kotlin.time.Duration.Companion.milliseconds

class LocationRequestTest {
    /**
     * Adapts a typed block to the untyped lambda that LocationRequest takes, by casting its
     * argument to `LocationRequest$Builder`, so an empty block leaves the builder's defaults as
     * they are.
     */
    private fun request(change: `LocationRequest$Builder`.() -> Unit) = LocationRequest { builder: Any? -> (builder as `LocationRequest$Builder`).change() }

    @Test
    fun standardAndTheBuilderFormCompareByValue() {
        val standard = LocationRequest.Standard
        assertEquals("LocationRequest(accuracy=High, minimumInterval=1s, minimumDistance=1.00 m)", standard.toString())
        assertEquals(standard, request {})
        val built = request {
            accuracy = LocationAccuracy.Low
            minimumDistance = 5.0.toLength(International.Meters)
        }
        assertEquals(LocationRequest(LocationAccuracy.Low, standard.minimumInterval, 5.0), built)
        assertEquals(LocationRequest(LocationAccuracy.Low, standard.minimumInterval, 5.0).hashCode(), built.hashCode())
        // Expects 0.0 m and -0.0 m to give unequal requests, so the two zeros are not merged when
        // requests are compared.
        assertNotEquals(request { minimumDistance = 0.0.toLength(International.Meters) }, request { minimumDistance = (-0.0).toLength(International.Meters) })
    }

    @Test
    fun refusesANegativeOrNaNDistanceAndANegativeInterval() {
        val negative = assertThrows(IllegalArgumentException::class.java) { request { minimumDistance = (-1.0).toLength(International.Meters) } }
        assertEquals("minimumDistance must not be negative, was -1.00 m", negative.message)
        assertThrows(IllegalArgumentException::class.java) { request { minimumDistance = Double.NaN.toLength(International.Meters) } }
        val error = assertThrows(IllegalArgumentException::class.java) { request { minimumInterval = (-1).milliseconds } }
        assertEquals("minimumInterval must not be negative, was -1ms", error.message)
    }
}
