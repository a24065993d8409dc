/*
 * Immutable payload that carries one transition id. toString, hashCode and equals all depend only
 * on that id.
 */
package org.maplibre.nativeffi.runtime;

/** Payload of the CameraTransitionFinished runtime event. */
public final class RuntimeEventPayload$CameraTransitionFinished implements RuntimeEventPayload {
    public final long transitionId;

    public RuntimeEventPayload$CameraTransitionFinished(long transitionId) {

        this.transitionId = transitionId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CameraTransitionFinished").append("(");
        builder.append("transitionId=").append(transitionId).append(", ");
        // Drops the trailing ", " after the last field. For example,
        // "CameraTransitionFinished(transitionId=7, " becomes
        // "CameraTransitionFinished(transitionId=7" before the ")" is added.
        builder.setLength(builder.length() - 2);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Starting at 0 makes the result equal Long.hashCode(transitionId). For an id of 7 that is
        // 7.
        int result = 0;
        result = 31 * result + java.lang.Long.hashCode(transitionId);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$CameraTransitionFinished)) {
            return false;
        }
        RuntimeEventPayload$CameraTransitionFinished that = (RuntimeEventPayload$CameraTransitionFinished)other;
        if (!(transitionId == that.transitionId)) {
            return false;
        }
        return true;
    }
}
