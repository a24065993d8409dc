/*
 * Converts an OfflineRegionDefinition into a native mln_offline_region_definition that native
 * calls can read. Each native struct and C string it allocates goes into owned, and the geometry
 * byte view goes into closeables. Together these keep every pointer inside definition valid until
 * close. A tile pyramid fills a pyramid struct with bounds, zooms, pixel ratio and ideograph flag.
 * A geometry region fills a geometry struct that points into a view of the geometry bytes. close
 * first closes the views and then frees the native memory, each list from last to first.
 */
package org.maplibre.nativeffi.runtime;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.maplibre.nativeffi.error.InvalidArgumentException;
import org.maplibre.nativeffi.geo.LatLng;
import org.maplibre.nativeffi.geo.LatLngBounds;
import org.maplibre.nativeffi.internal.javacpp.ByteArrayViewScope;
import org.maplibre.nativeffi.internal.javacpp.JavaCppSupport;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition$GeometryRegion;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition$TilePyramid;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition$Unknown;

/** Owned native offline-region definition plus any borrowed input bindings it points to. */
public final class OfflineRegionDefinitionScope implements AutoCloseable {
    /**
     * Kept in allocation order, with the top-level definition first, so freeing in reverse
     * releases nested structs and strings before the definition that points to them.
     */
    public final ArrayList<Pointer> owned = new ArrayList<>();
    /**
     * Views over Java byte arrays. close shuts them before any owned pointer is freed.
     */
    public final ArrayList<AutoCloseable> closeables = new ArrayList<>();
    public final MaplibreNativeC.mln_offline_region_definition definition;

    public OfflineRegionDefinitionScope(OfflineRegionDefinition definition) {
        MaplibreNativeC.mln_offline_region_definition nativeDefinition =
            new MaplibreNativeC.mln_offline_region_definition();
        owned.add(nativeDefinition);
        this.definition = nativeDefinition;
        // Every struct built here gets its size field set to its own sizeof before it is filled.
        this.definition.size(this.definition.sizeof());
        if (definition instanceof OfflineRegionDefinition$TilePyramid) {
            OfflineRegionDefinition$TilePyramid pyramid =
                (OfflineRegionDefinition$TilePyramid) definition;
            // 1 = tile pyramid definition
            this.definition.type(1);
            MaplibreNativeC.mln_offline_tile_pyramid_region_definition tilePyramid =
                new MaplibreNativeC.mln_offline_tile_pyramid_region_definition();
            owned.add(tilePyramid);
            tilePyramid.size(tilePyramid.sizeof());
            String styleUrl = pyramid.styleUrl;
            // The C string is owned by this scope, so style_url stays valid until close frees it.
            BytePointer styleUrlPointer = JavaCppSupport.INSTANCE.cString(styleUrl);
            owned.add(styleUrlPointer);
            tilePyramid.style_url(styleUrlPointer);
            LatLngBounds bounds = pyramid.bounds;
            LatLng sw = bounds.southwest;
            // A separate bounds struct, filled from the southwest corner and then the northeast
            // corner of the Java bounds.
            MaplibreNativeC.mln_lat_lng_bounds nativeBounds = new MaplibreNativeC.mln_lat_lng_bounds();
            owned.add(nativeBounds);
            nativeBounds.southwest().latitude(sw.latitude);
            nativeBounds.southwest().longitude(sw.longitude);
            LatLng ne = bounds.northeast;
            nativeBounds.northeast().latitude(ne.latitude);
            nativeBounds.northeast().longitude(ne.longitude);
            tilePyramid.bounds(nativeBounds);
            tilePyramid.min_zoom(pyramid.minZoom);
            tilePyramid.max_zoom(pyramid.maxZoom);
            tilePyramid.pixel_ratio(pyramid.pixelRatio);
            tilePyramid.include_ideographs(pyramid.includeIdeographs);
            this.definition.data_tile_pyramid(tilePyramid);
        } else if (definition instanceof OfflineRegionDefinition$GeometryRegion) {
            OfflineRegionDefinition$GeometryRegion geometry =
                (OfflineRegionDefinition$GeometryRegion) definition;
            // 2 = geometry definition
            this.definition.type(2);
            MaplibreNativeC.mln_offline_geometry_region_definition geometryRegion =
                new MaplibreNativeC.mln_offline_geometry_region_definition();
            owned.add(geometryRegion);
            ByteArrayViewScope geometryView =
                new ByteArrayViewScope(geometry.geometryBytes);
            // The view is registered right after it is created, so close releases it even though
            // the geometry struct points into it.
            closeables.add(geometryView);
            geometryRegion.size(geometryRegion.sizeof());
            String styleUrl = geometry.styleUrl;
            BytePointer styleUrlPointer = JavaCppSupport.INSTANCE.cString(styleUrl);
            owned.add(styleUrlPointer);
            geometryRegion.style_url(styleUrlPointer);
            // The geometry field points at the view's memory, so the view must stay open as long
            // as definition is in use.
            geometryRegion.geometry(geometryView.getView());
            geometryRegion.min_zoom(geometry.minZoom);
            geometryRegion.max_zoom(geometry.maxZoom);
            geometryRegion.pixel_ratio(geometry.pixelRatio);
            geometryRegion.include_ideographs(geometry.includeIdeographs);
            this.definition.data_geometry(geometryRegion);
        } else if (definition instanceof OfflineRegionDefinition$Unknown) {
            // Unknown definitions are rejected with codes -1 before any view is opened. Any other
            // subtype ends in NoWhenBranchMatchedException. Either way the definition struct is
            // freed first, since no caller gets this scope to close.
            this.definition.close();
            throw new InvalidArgumentException(-1, -1, "unknown offline region definitions cannot be used as input");
        } else {
            this.definition.close();
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void close() throws Exception {
        // Walks from the last index down to 0. On an empty list getLastIndex is -1, so the loop
        // body never runs.
        for (int index = CollectionsKt.getLastIndex(closeables); -1 < index; index--) {
            closeables.get(index).close();
        }
        // Runs only after all views are closed, so no view outlives the memory freed here.
        for (int index = CollectionsKt.getLastIndex(owned); -1 < index; index--) {
            owned.get(index).close();
        }
    }
}
