/*
 * Declares two static composition locals, one for the viewport and one for the map state. Their
 * default factories throw, so reading either one without a provider fails at once with a message
 * that names the local.
 */
package org.maplibre.compose.map;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public abstract class MapLocalsKt {
    public static final StaticProvidableCompositionLocal LocalViewport;
    public static final StaticProvidableCompositionLocal LocalMapState;

    static {
        Function0<Object> viewportDefault = () -> { throw new IllegalStateException("LocalViewport is read outside a map"); };
        // A static composition local does not track its readers, so replacing the provided value
        // recomposes the whole subtree under the provider.
        LocalViewport = (StaticProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(viewportDefault);
        Function0<Object> mapStateDefault = () -> { throw new IllegalStateException("LocalMapState is read outside a map"); };
        LocalMapState = (StaticProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(mapStateDefault);
    }
}
