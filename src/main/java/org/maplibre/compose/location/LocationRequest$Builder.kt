package org.maplibre.compose.location

import kotlin.time.Duration
import org.maplibre.spatialk.units.International
import org.maplibre.spatialk.units.Length
import org.maplibre.spatialk.units.extensions.toLength

/**
 * Mutable settings of a LocationRequest, which fills it from Standard first. Java reads and writes
 * the interval as a packed [Duration] and the distance as a length in meters.
 */
class `LocationRequest$Builder` {
    @JvmField
    var accuracy: LocationAccuracy? = null

    @get:JvmName("getMinimumInterval")
    @set:JvmName("setMinimumInterval")
    var minimumInterval: Duration = Duration.ZERO

    @get:JvmName("getMinimumDistance")
    @set:JvmName("setMinimumDistance")
    var minimumDistance: Length = 0.0.toLength(International.Meters)
}
