/*
 * Immutable payload for one rendered frame. It carries the raw render mode, two flags and a
 * RenderingStats object. toString shows the mode as a RenderMode text built from the raw int.
 * hashCode and equals fold in the stats through the stats' own methods, so the payload's equality
 * depends on RenderingStats equality.
 */
package org.maplibre.nativeffi.runtime;

import org.maplibre.nativeffi.map.RenderingStats;

/** Payload of the RenderFrame runtime event. */
public final class RuntimeEventPayload$RenderFrame implements RuntimeEventPayload {
    /**
     * A raw native value, not a typed RenderMode.
     */
    public final int mode;

    public final boolean needsRepaint;

    public final boolean placementChanged;

    public final RenderingStats stats;

    public RuntimeEventPayload$RenderFrame(int mode, boolean needsRepaint, boolean placementChanged, RenderingStats stats) {

        this.mode = mode;
        this.needsRepaint = needsRepaint;
        this.placementChanged = placementChanged;
        this.stats = stats;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RenderFrame").append("(");
        // No RenderMode object is built here, only its text. A mode of 0 prints
        // "mode=RenderMode(nativeValue=0)".
        builder.append("mode=").append("RenderMode(nativeValue=" + mode + ")").append(", ");
        builder.append("needsRepaint=").append(needsRepaint).append(", ");
        builder.append("placementChanged=").append(placementChanged).append(", ");
        // append prints "null" for a null stats, so toString works without stats.
        builder.append("stats=").append(stats).append(", ");
        builder.setLength(builder.length() - 2);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = 31 * result + java.lang.Integer.hashCode(mode);
        result = 31 * result + java.lang.Boolean.hashCode(needsRepaint);
        result = 31 * result + java.lang.Boolean.hashCode(placementChanged);
        // Calls stats.hashCode() directly, so this needs stats to be non-null or it throws
        // NullPointerException.
        result = 31 * result + stats.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$RenderFrame)) {
            return false;
        }
        RuntimeEventPayload$RenderFrame that = (RuntimeEventPayload$RenderFrame)other;
        if (!(mode == that.mode)) {
            return false;
        }
        if (!(needsRepaint == that.needsRepaint)) {
            return false;
        }
        if (!(placementChanged == that.placementChanged)) {
            return false;
        }
        // Calls equals on this payload's stats, so equals also needs this.stats to be non-null. A
        // null that.stats is passed into RenderingStats.equals.
        if (!stats.equals(that.stats)) {
            return false;
        }
        return true;
    }
}
