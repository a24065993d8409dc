package org.maplibre.nativeffi.runtime;

import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.internal.NativeStatus;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore;

/** A native MapLibre runtime: the owner of maps and offline operations. */
public final class RuntimeHandle implements AutoCloseable {
    public final HandleStateCore core = new HandleStateCore("RuntimeHandle");
    private final long handle;

    public RuntimeHandle(RuntimeOptions options) {
        NativeAccess.ensureLoaded();
        long[] runtime = {0L};
        NativeStatus.check(MaplibreNativeC.mln_runtime_create(options.cachePath, options.eventMask, runtime));
        this.handle = runtime[0];
    }

    public long requireLiveHandle() {
        core.requireLive();
        return handle;
    }

    /** Closes the runtime at once; the native runtime is destroyed when no child handle holds it. */
    @Override
    public void close() {
        core.close(() -> MaplibreNativeC.mln_runtime_destroy(handle));
    }
}
