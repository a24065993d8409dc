/*
 * Immutable payload for a region that hit its tile count limit. It carries the region id and the
 * limit as longs. Equality and hashing use both values.
 */
package org.maplibre.nativeffi.runtime;

/** Payload of the OfflineRegionTileCountLimit runtime event. */
public final class RuntimeEventPayload$OfflineRegionTileCountLimit implements RuntimeEventPayload {
    public final long regionId;

    /**
     * A long, so limits beyond the int range are kept whole.
     */
    public final long limit;

    public RuntimeEventPayload$OfflineRegionTileCountLimit(long regionId, long limit) {

        this.regionId = regionId;
        this.limit = limit;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OfflineRegionTileCountLimit").append("(");
        builder.append("regionId=").append(regionId).append(", ");
        // The ", " after this last field is cut off on the next line, so the text ends "limit=N)".
        builder.append("limit=").append(limit).append(", ");
        builder.setLength(builder.length() - 2);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // For regionId 1 and limit 2: Long.hashCode gives 1 and 2, so the result is 31 * 1 + 2 =
        // 33.
        int result = 0;
        result = 31 * result + java.lang.Long.hashCode(regionId);
        result = 31 * result + java.lang.Long.hashCode(limit);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$OfflineRegionTileCountLimit)) {
            return false;
        }
        RuntimeEventPayload$OfflineRegionTileCountLimit that = (RuntimeEventPayload$OfflineRegionTileCountLimit)other;
        // The region id is compared first and the limit second. Both must match for the payloads
        // to be equal.
        if (!(regionId == that.regionId)) {
            return false;
        }
        if (!(limit == that.limit)) {
            return false;
        }
        return true;
    }
}
