/*
 * Immutable payload for a finished offline operation. It carries the operation's id, its operation
 * and result kinds, a raw status and a found flag. toString spells the two kinds by name and
 * prints the status and flag as they are. equals and hashCode cover all five fields, so two
 * payloads are equal only if every field matches.
 */
package org.maplibre.nativeffi.runtime;

/** Payload of the OfflineOperationCompleted runtime event. */
public final class RuntimeEventPayload$OfflineOperationCompleted implements RuntimeEventPayload {
    /**
     * operationKind and resultKind are printed with the same kinds' toString calls as
     * OfflineOperationHandle, so event text and handle messages spell kinds the same way.
     */
    public final long operationId;

    public final int operationKind;

    public final int resultKind;

    /**
     * Kept and printed as a raw int, with no lookup by name, unlike the two kinds.
     */
    public final int resultStatus;

    public final boolean found;

    public RuntimeEventPayload$OfflineOperationCompleted(long operationId, int operationKind, int resultKind, int resultStatus, boolean found) {

        this.operationId = operationId;
        this.operationKind = operationKind;
        this.resultKind = resultKind;
        this.resultStatus = resultStatus;
        this.found = found;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OfflineOperationCompleted").append("(");
        builder.append("operationId=").append(operationId).append(", ");
        // Only the printed text uses the kind names. equals and hashCode compare the raw ints, so
        // two kind values that print the same still count as different.
        builder.append("operationKind=").append(OfflineOperationKind.toString(operationKind)).append(", ");
        builder.append("resultKind=").append(OfflineOperationResultKind.toString(resultKind)).append(", ");
        builder.append("resultStatus=").append(resultStatus).append(", ");
        builder.append("found=").append(found).append(", ");
        // Removes the ", " after found, so the text ends as "found=true)".
        builder.setLength(builder.length() - 2);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result = 31 * result + its hash, in declaration order.
        // Reordering these lines changes every hash value.
        int result = 0;
        result = 31 * result + java.lang.Long.hashCode(operationId);
        result = 31 * result + java.lang.Integer.hashCode(operationKind);
        result = 31 * result + java.lang.Integer.hashCode(resultKind);
        result = 31 * result + java.lang.Integer.hashCode(resultStatus);
        result = 31 * result + java.lang.Boolean.hashCode(found);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$OfflineOperationCompleted)) {
            return false;
        }
        RuntimeEventPayload$OfflineOperationCompleted that = (RuntimeEventPayload$OfflineOperationCompleted)other;
        // The fields are checked in the same set as hashCode uses, so equal payloads always have
        // equal hashes.
        if (!(operationId == that.operationId)) {
            return false;
        }
        if (!(operationKind == that.operationKind)) {
            return false;
        }
        if (!(resultKind == that.resultKind)) {
            return false;
        }
        if (!(resultStatus == that.resultStatus)) {
            return false;
        }
        if (!(found == that.found)) {
            return false;
        }
        return true;
    }
}
