package org.maplibre.compose.location

import kotlin.time.Duration
import org.maplibre.spatialk.units.Length

/** The editable fields of a LocationRequest, starting from its standard request. */
class `LocationRequest$Builder` {
    @JvmField var accuracy: LocationAccuracy = LocationAccuracy.High
    var minimumInterval: Duration = Duration.ZERO
    var minimumDistance: Length = Length(0.0)
}
