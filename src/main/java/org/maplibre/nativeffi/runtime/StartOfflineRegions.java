package org.maplibre.nativeffi.runtime;

import kotlin.jvm.functions.Function2;

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;

/** Starts the native offline-regions operation of a runtime; writes its id, returns the status. */
public final class StartOfflineRegions implements Function2<Long, long[], Integer> {
    public static final StartOfflineRegions INSTANCE = new StartOfflineRegions();

    @Override
    public Integer invoke(Long runtime, long[] operationId) {
        return MaplibreNativeC.mln_runtime_offline_regions_start(runtime, operationId);
    }
}
