/*
 * Immutable payload for a region response error. It carries the region id and a raw reason code.
 * The reason is shown in the text as a ResourceErrorReason but is compared and hashed as a plain
 * int.
 */
package org.maplibre.nativeffi.runtime;

/** Payload of the OfflineRegionResponseError runtime event. */
public final class RuntimeEventPayload$OfflineRegionResponseError implements RuntimeEventPayload {
    public final long regionId;

    public final int reason;

    public RuntimeEventPayload$OfflineRegionResponseError(long regionId, int reason) {

        this.regionId = regionId;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OfflineRegionResponseError").append("(");
        builder.append("regionId=").append(regionId).append(", ");
        // Builds the "ResourceErrorReason(nativeValue=N)" text inline without creating any object.
        // A reason of 3 prints as "reason=ResourceErrorReason(nativeValue=3)".
        builder.append("reason=").append("ResourceErrorReason(nativeValue=" + reason + ")").append(", ");
        builder.setLength(builder.length() - 2);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // For regionId 1 and reason 2: 31 * 0 + 1 = 1, then 31 * 1 + 2 = 33.
        int result = 0;
        result = 31 * result + java.lang.Long.hashCode(regionId);
        result = 31 * result + java.lang.Integer.hashCode(reason);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$OfflineRegionResponseError)) {
            return false;
        }
        RuntimeEventPayload$OfflineRegionResponseError that = (RuntimeEventPayload$OfflineRegionResponseError)other;
        // Both fields must match. The same region with a different reason code counts as a
        // different event.
        if (!(regionId == that.regionId)) {
            return false;
        }
        if (!(reason == that.reason)) {
            return false;
        }
        return true;
    }
}
