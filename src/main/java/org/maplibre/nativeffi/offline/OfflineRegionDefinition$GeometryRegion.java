/*
 * Carries the fixed inputs of a geometry offline region; the constructor stores each argument as
 * given, with no check that minZoom is at most maxZoom.
 */
package org.maplibre.nativeffi.offline;

/** The style's tiles that a geometry (encoded bytes) touches, between two zoom levels. */
public final class OfflineRegionDefinition$GeometryRegion implements OfflineRegionDefinition {
    public final String styleUrl;
    /**
     * The caller's array itself, not a copy: writing to that array later changes this definition.
     */
    public final byte[] geometryBytes;
    public final double minZoom;
    public final double maxZoom;
    public final float pixelRatio;
    public final boolean includeIdeographs;

    public OfflineRegionDefinition$GeometryRegion(String styleUrl, byte[] geometryBytes, double minZoom, double maxZoom, float pixelRatio, boolean includeIdeographs) {
        this.styleUrl = styleUrl;
        this.geometryBytes = geometryBytes;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }
}
