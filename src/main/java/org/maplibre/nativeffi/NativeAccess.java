package org.maplibre.nativeffi;

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;

/** Loads MapLibre's native library before the first native call. */
public final class NativeAccess {
    private NativeAccess() {
    }

    /** JavaCPP loads the library when the binding class initializes; this makes sure it has, once. */
    public static void ensureLoaded() {
        try {
            Class.forName(MaplibreNativeC.class.getName(), true, NativeAccess.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
