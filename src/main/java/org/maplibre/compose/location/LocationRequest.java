/*
 * Holds the settings of a location request: an accuracy level, a minimum interval held as a
 * duration in a long, and a minimum distance held as a length in a double. Every construction path
 * ends in the public three-argument constructor, so each instance is validated. The builder path
 * first copies the values of Standard and then lets the caller's action change them. Equality and
 * hashing use all three fields.
 */
package org.maplibre.compose.location;

import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

import org.maplibre.spatialk.units.International;
import org.maplibre.spatialk.units.LengthUnit;
import org.maplibre.spatialk.units.extensions.SyntheticKt;

public final class LocationRequest {
    /**
     * High accuracy, 1 second minimum interval and 1 meter minimum distance.
     */
    public static final LocationRequest Standard;
    public final LocationAccuracy accuracy;
    public final long minimumInterval;
    public final double minimumDistance;

    static {
        long interval = DurationKt.toDuration(1, DurationUnit.SECONDS);
        double distance = SyntheticKt.toLength(1.0, International.Meters);
        Standard = new LocationRequest(LocationAccuracy.High, interval, distance);
    }

    public LocationRequest(LocationAccuracy accuracy, long minimumInterval, double minimumDistance) {
        this.accuracy = accuracy;
        this.minimumInterval = minimumInterval;
        this.minimumDistance = minimumDistance;
        // The fields are assigned before this check, but the exception stops the half-built object
        // from reaching any caller.
        if (minimumInterval < 0) {
            String message = "minimumInterval must not be negative, was " + DurationText.of(minimumInterval);
            throw new IllegalArgumentException(message);
        }
        LengthUnit unit = International.Meters;
        // The check is negated rather than written as a less-than test, so NaN is also rejected
        // because NaN >= 0.0 is false. A value of -0.0 passes, because -0.0 >= 0.0 is true.
        if (!(minimumDistance / unit.getMetersPerUnit() >= 0.0)) {
            String message = "minimumDistance must not be negative, was "
                    + unit.format(minimumDistance / unit.getMetersPerUnit(), 2);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The builder action is run inside configure, then the private constructor hands the builder's
     * values to the validating constructor. A builder that sets a negative interval therefore
     * still throws.
     */
    public LocationRequest(Function1 builderAction) {
        this(configure(builderAction));
    }

    private LocationRequest(LocationRequest$Builder builder) {
        this(builder.accuracy, builder.getMinimumInterval(), builder.getMinimumDistance());
    }

    // Starts from Standard and lets the caller adjust the builder.
    private static LocationRequest$Builder configure(Function1 builderAction) {
        LocationRequest standard = Standard;
        LocationRequest$Builder builder = new LocationRequest$Builder();
        builder.accuracy = standard.accuracy;
        builder.setMinimumInterval(standard.minimumInterval);
        builder.setMinimumDistance(standard.minimumDistance);
        // The action runs after the Standard values are copied in, so any field it leaves alone
        // keeps its default. For example, changing only accuracy keeps the 1 second interval and
        // the 1 meter distance.
        builderAction.invoke(builder);
        return builder;
    }

    @Override
    public final int hashCode() {
        // Computes ((accuracyHash * 31) + intervalHash) * 31 + distanceHash, using the same three
        // fields that equals compares.
        int result = accuracy.hashCode() * 31;
        result = (result + Long.hashCode(minimumInterval)) * 31;
        return Double.hashCode(minimumDistance) + result;
    }

    @Override
    public final String toString() {
        LengthUnit unit = International.Meters;
        return "LocationRequest(accuracy=" + accuracy
                + ", minimumInterval=" + DurationText.of(minimumInterval)
                + ", minimumDistance="
                + unit.format(minimumDistance / unit.getMetersPerUnit(), 2) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationRequest)) {
            return false;
        }
        LocationRequest rhs = (LocationRequest) other;
        if (accuracy != rhs.accuracy) {
            return false;
        }
        if (minimumInterval != rhs.minimumInterval) {
            return false;
        }
        // Double.compare matches Double.hashCode, so 0.0 and -0.0 count as different, even though
        // both pass validation.
        return Double.compare(minimumDistance, rhs.minimumDistance) == 0;
    }
}
