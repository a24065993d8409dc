package org.maplibre.compose.location

/** How precise the location updates are to be. */
enum class LocationAccuracy { High, Balanced, Low, Passive }
