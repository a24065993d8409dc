package org.maplibre.nativeffi.runtime;

/** The kind of result an offline operation completes with, a native value. */
public final class OfflineOperationResultKind {
    private OfflineOperationResultKind() {
    }

    public static String toString(int nativeValue) {
        return "OfflineOperationResultKind(nativeValue=" + nativeValue + ")";
    }
}
