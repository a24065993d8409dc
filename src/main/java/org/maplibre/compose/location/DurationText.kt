@file:JvmName("DurationText")

package org.maplibre.compose.location

import kotlin.time.Duration

/** The text of a packed [Duration], for Java sources, which can't call its mangled `toString`. */
@JvmName("of")
public fun durationText(duration: Duration): String = duration.toString()
