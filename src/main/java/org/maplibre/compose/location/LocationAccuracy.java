package org.maplibre.compose.location;

/** How precise the requested location updates are. */
public enum LocationAccuracy {
    High,
    Balanced,
    Low
}
