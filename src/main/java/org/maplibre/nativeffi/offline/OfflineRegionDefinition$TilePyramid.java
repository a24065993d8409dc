/*
 * Carries the fixed inputs of a bounds-based offline region; the constructor stores each argument
 * as given and checks neither the zoom order nor the bounds.
 */
package org.maplibre.nativeffi.offline;

import org.maplibre.nativeffi.geo.LatLngBounds;

/** The style's tiles inside bounds, between two zoom levels. */
public final class OfflineRegionDefinition$TilePyramid implements OfflineRegionDefinition {
    public final String styleUrl;
    /**
     * Kept by reference, but LatLngBounds and LatLng have only final fields, so the corners can't
     * change after construction.
     */
    public final LatLngBounds bounds;
    public final double minZoom;
    public final double maxZoom;
    public final float pixelRatio;
    public final boolean includeIdeographs;

    public OfflineRegionDefinition$TilePyramid(String styleUrl, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio, boolean includeIdeographs) {
        this.styleUrl = styleUrl;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }
}
