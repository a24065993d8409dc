package org.maplibre.compose.map;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlinx.datetime.YearMonthJvmKt$$ExternalSyntheticLambda0;

/**
 * Static locals: changing a provided value recomposes the whole providing subtree. Each default
 * lambda runs only when no provider exists.
 */
public abstract class MapLocalsKt {
    public static final StaticProvidableCompositionLocal LocalViewport;
    public static final StaticProvidableCompositionLocal LocalMapState;

    static {
        YearMonthJvmKt$$ExternalSyntheticLambda0 viewportDefault = new YearMonthJvmKt$$ExternalSyntheticLambda0(22);
        LocalViewport = new StaticProvidableCompositionLocal(1, viewportDefault);
        YearMonthJvmKt$$ExternalSyntheticLambda0 mapStateDefault = new YearMonthJvmKt$$ExternalSyntheticLambda0(23);
        LocalMapState = new StaticProvidableCompositionLocal(0, mapStateDefault);
    }
}
