package org.maplibre.nativeffi.runtime;

/** The kind of an offline operation, a native value. */
public final class OfflineOperationKind {
    private OfflineOperationKind() {
    }

    public static String toString(int nativeValue) {
        return "OfflineOperationKind(nativeValue=" + nativeValue + ")";
    }
}
