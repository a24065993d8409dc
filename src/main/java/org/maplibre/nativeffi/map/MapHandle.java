package org.maplibre.nativeffi.map;

import java.util.List;

import org.maplibre.compose.map.TileLodOptionsLambda;
import org.maplibre.nativeffi.internal.NativeStatus;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.runtime.RuntimeHandle;

/** A native map of a runtime. */
public final class MapHandle {
    private final RuntimeHandle runtime;
    private final long handle;

    public MapHandle(RuntimeHandle runtime) {
        long[] map = {0L};
        NativeStatus.check(MaplibreNativeC.mln_map_create(runtime.requireLiveHandle(), map));
        this.runtime = runtime;
        this.handle = map[0];
    }

    /** The native map, while its runtime is live. */
    public long requireLiveHandle() {
        runtime.requireLiveHandle();
        return handle;
    }

    /** The ids of the style's layers, in style order. */
    @SuppressWarnings("unchecked")
    public List<String> styleLayers() {
        return (List<String>) new TileLodOptionsLambda(11).invoke(this);
    }
}
