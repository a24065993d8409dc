package org.maplibre.compose.location;

/**
 * Mutable settings of a LocationRequest: minimumInterval is a packed kotlin.time.Duration,
 * minimumDistance a length in meters. LocationRequest fills it from Standard first.
 */
public final class LocationRequest$Builder {
    public LocationAccuracy accuracy;
    public long minimumInterval;
    public double minimumDistance;
}
