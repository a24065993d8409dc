/*
 * Hands out every handle (runtime, offline operation, map, id list, resource request) from one
 * counter that starts at 1, so no two handles share a value and 0 never names anything. A map can
 * be created only on a live runtime. Destroying that runtime drops its operations and unlinks its
 * maps, after which listing those maps' style layers returns -1. Style layer ids come in through
 * the engine-side setStyleLayerIds, and listing them copies the current ids into a new list, so a
 * later style change leaves that list as it was until it is destroyed. Resource requests start
 * uncancelled, and cancelResourceRequest flips the flag that mln_resource_request_cancelled reads.
 */
package org.maplibre.nativeffi.internal.javacpp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.LongPointer;
import org.bytedeco.javacpp.Pointer;

/**
 * Stand-in for MapLibre's native engine behind its JavaCPP binding class (no registry serves the
 * native library). It renders, downloads and stores nothing: it keeps the state that the binding's
 * calls read (runtimes with their offline operations, maps with their style layer ids, id lists,
 * resource requests) and answers with the C API's status codes: 0 success, -1 an invalid argument
 * (an unknown handle or id), -2 an invalid state. The structs keep their fields in Java objects.
 * The methods without the mln_ prefix are the engine's side, which the engine drives itself.
 */
public final class MaplibreNativeC {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    /** Runtime → its offline operations (id → kind). */
    private static final Map<Long, Map<Long, Integer>> runtimes = new ConcurrentHashMap<>();
    private static final Map<Long, Long> mapRuntimes = new ConcurrentHashMap<>();
    private static final Map<Long, List<String>> styleLayerIds = new ConcurrentHashMap<>();
    private static final Map<Long, List<String>> idLists = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> resourceRequests = new ConcurrentHashMap<>();

    private MaplibreNativeC() {
    }

    public static int mln_runtime_create(String cachePath, long eventMask, long[] outRuntime) {
        long runtime = nextHandle.getAndIncrement();
        runtimes.put(runtime, new ConcurrentHashMap<>());
        outRuntime[0] = runtime;
        return 0;
    }

    /** Destroys the runtime with its maps and outstanding operations. */
    public static int mln_runtime_destroy(long runtime) {
        if (runtimes.remove(runtime) == null) {
            return -1;
        }
        mapRuntimes.values().removeIf(owner -> owner == runtime);
        return 0;
    }

    /** Starts listing the offline regions: an operation of kind 4. */
    public static int mln_runtime_offline_regions_start(long runtime, long[] outOperationId) {
        Map<Long, Integer> operations = runtimes.get(runtime);
        if (operations == null) {
            return -1;
        }
        long id = nextHandle.getAndIncrement();
        operations.put(id, 4);
        outOperationId[0] = id;
        return 0;
    }

    public static int mln_runtime_offline_operation_discard(long runtime, long operationId) {
        Map<Long, Integer> operations = runtimes.get(runtime);
        return operations == null || operations.remove(operationId) == null ? -1 : 0;
    }

    public static int mln_map_create(long runtime, long[] outMap) {
        if (!runtimes.containsKey(runtime)) {
            return -1;
        }
        long map = nextHandle.getAndIncrement();
        mapRuntimes.put(map, runtime);
        outMap[0] = map;
        return 0;
    }

    /** Writes a new id list of the map's style layers to slot 0; the caller destroys it. */
    public static int mln_map_list_style_layer_ids(long map, LongPointer outList) {
        if (!mapRuntimes.containsKey(map)) {
            return -1;
        }
        long list = nextHandle.getAndIncrement();
        idLists.put(list, new ArrayList<>(styleLayerIds.getOrDefault(map, List.of())));
        outList.put(0L, list);
        return 0;
    }

    public static int mln_style_id_list_count(long list, long[] outCount) {
        List<String> ids = idLists.get(list);
        if (ids == null) {
            return -1;
        }
        outCount[0] = ids.size();
        return 0;
    }

    public static String mln_style_id_list_get(long list, long index) {
        return idLists.get(list).get((int) index);
    }

    public static void mln_style_id_list_destroy(long list) {
        idLists.remove(list);
    }

    public static int mln_resource_request_cancelled(long request, boolean[] outCancelled) {
        Boolean cancelled = resourceRequests.get(request);
        if (cancelled == null) {
            return -1;
        }
        outCancelled[0] = cancelled;
        return 0;
    }

    /** The engine loads a style into the map: these become its layer ids. */
    public static void setStyleLayerIds(long map, String... ids) {
        styleLayerIds.put(map, Arrays.asList(ids));
    }

    /** The engine asks the app for a resource: a new request, not cancelled. */
    public static long openResourceRequest() {
        long request = nextHandle.getAndIncrement();
        resourceRequests.put(request, false);
        return request;
    }

    /** The engine no longer needs the resource. */
    public static void cancelResourceRequest(long request) {
        resourceRequests.put(request, true);
    }

    /** A struct of the C API: fields live in Java, sizeof is fixed. */
    public abstract static class Struct extends Pointer {
        @Override
        public int sizeof() {
            return 64;
        }
    }

    public static final class mln_runtime_event extends Struct {
        private int type;
        private int source_type;
        private final mln_runtime_event_payload payload = new mln_runtime_event_payload();

        public int type() { return type; }
        public mln_runtime_event type(int value) { type = value; return this; }
        public int source_type() { return source_type; }
        public mln_runtime_event source_type(int value) { source_type = value; return this; }
        public mln_runtime_event_payload payload() { return payload; }
    }

    public static final class mln_runtime_event_payload extends Struct {
        private final mln_tile_action tile_action = new mln_tile_action();
        private final mln_offline_region_status_event offline_region_status = new mln_offline_region_status_event();
        private final mln_render_frame render_frame = new mln_render_frame();

        public mln_tile_action tile_action() { return tile_action; }
        public mln_offline_region_status_event offline_region_status() { return offline_region_status; }
        public mln_render_frame render_frame() { return render_frame; }
    }

    public static final class mln_tile_action extends Struct {
        private final mln_tile_id tile_id = new mln_tile_id();

        public mln_tile_id tile_id() { return tile_id; }
    }

    public static final class mln_tile_id extends Struct {
        private int canonical_z;
        private int canonical_x;
        private int canonical_y;

        public int canonical_z() { return canonical_z; }
        public mln_tile_id canonical_z(int value) { canonical_z = value; return this; }
        public int canonical_x() { return canonical_x; }
        public mln_tile_id canonical_x(int value) { canonical_x = value; return this; }
        public int canonical_y() { return canonical_y; }
        public mln_tile_id canonical_y(int value) { canonical_y = value; return this; }
    }

    public static final class mln_offline_region_status_event extends Struct {
        private long region_id;
        private final mln_offline_region_status status = new mln_offline_region_status();

        public long region_id() { return region_id; }
        public mln_offline_region_status_event region_id(long value) { region_id = value; return this; }
        public mln_offline_region_status status() { return status; }
    }

    public static final class mln_offline_region_status extends Struct {
        private int download_state;
        private long completed_resource_count;
        private long completed_resource_size;
        private long completed_tile_count;
        private long completed_tile_size;
        private long required_tile_count;
        private long required_resource_count;

        public int download_state() { return download_state; }
        public mln_offline_region_status download_state(int value) { download_state = value; return this; }
        public long completed_resource_count() { return completed_resource_count; }
        public mln_offline_region_status completed_resource_count(long value) { completed_resource_count = value; return this; }
        public long completed_resource_size() { return completed_resource_size; }
        public mln_offline_region_status completed_resource_size(long value) { completed_resource_size = value; return this; }
        public long completed_tile_count() { return completed_tile_count; }
        public mln_offline_region_status completed_tile_count(long value) { completed_tile_count = value; return this; }
        public long completed_tile_size() { return completed_tile_size; }
        public mln_offline_region_status completed_tile_size(long value) { completed_tile_size = value; return this; }
        public long required_tile_count() { return required_tile_count; }
        public mln_offline_region_status required_tile_count(long value) { required_tile_count = value; return this; }
        public long required_resource_count() { return required_resource_count; }
        public mln_offline_region_status required_resource_count(long value) { required_resource_count = value; return this; }
    }

    public static final class mln_render_frame extends Struct {
        private final mln_rendering_stats stats = new mln_rendering_stats();

        public mln_rendering_stats stats() { return stats; }
    }

    public static final class mln_rendering_stats extends Struct {
        private double encoding_time;

        public double encoding_time() { return encoding_time; }
        public mln_rendering_stats encoding_time(double value) { encoding_time = value; return this; }
    }

    public static final class mln_offline_region_definition extends Struct {
        private long size;
        private int type;
        private mln_offline_tile_pyramid_region_definition data_tile_pyramid;
        private mln_offline_geometry_region_definition data_geometry;

        public long size() { return size; }
        public mln_offline_region_definition size(long value) { size = value; return this; }
        public int type() { return type; }
        public mln_offline_region_definition type(int value) { type = value; return this; }
        public mln_offline_tile_pyramid_region_definition data_tile_pyramid() { return data_tile_pyramid; }
        public mln_offline_region_definition data_tile_pyramid(mln_offline_tile_pyramid_region_definition value) { data_tile_pyramid = value; return this; }
        public mln_offline_geometry_region_definition data_geometry() { return data_geometry; }
        public mln_offline_region_definition data_geometry(mln_offline_geometry_region_definition value) { data_geometry = value; return this; }
    }

    /** The fields that tile-pyramid and geometry definitions share. */
    public abstract static class RegionFields<T extends RegionFields<T>> extends Struct {
        private long size;
        private BytePointer style_url;
        private double min_zoom;
        private double max_zoom;
        private double pixel_ratio;
        private boolean include_ideographs;

        @SuppressWarnings("unchecked")
        private T self() { return (T) this; }

        public long size() { return size; }
        public T size(long value) { size = value; return self(); }
        public BytePointer style_url() { return style_url; }
        public T style_url(BytePointer value) { style_url = value; return self(); }
        public double min_zoom() { return min_zoom; }
        public T min_zoom(double value) { min_zoom = value; return self(); }
        public double max_zoom() { return max_zoom; }
        public T max_zoom(double value) { max_zoom = value; return self(); }
        public double pixel_ratio() { return pixel_ratio; }
        public T pixel_ratio(double value) { pixel_ratio = value; return self(); }
        public boolean include_ideographs() { return include_ideographs; }
        public T include_ideographs(boolean value) { include_ideographs = value; return self(); }
    }

    public static final class mln_offline_tile_pyramid_region_definition extends RegionFields<mln_offline_tile_pyramid_region_definition> {
        private mln_lat_lng_bounds bounds;

        public mln_lat_lng_bounds bounds() { return bounds; }
        public mln_offline_tile_pyramid_region_definition bounds(mln_lat_lng_bounds value) { bounds = value; return this; }
    }

    public static final class mln_offline_geometry_region_definition extends RegionFields<mln_offline_geometry_region_definition> {
        private BytePointer geometry;

        public BytePointer geometry() { return geometry; }
        public mln_offline_geometry_region_definition geometry(BytePointer value) { geometry = value; return this; }
    }

    public static final class mln_lat_lng_bounds extends Struct {
        private final mln_lat_lng southwest = new mln_lat_lng();
        private final mln_lat_lng northeast = new mln_lat_lng();

        public mln_lat_lng southwest() { return southwest; }
        public mln_lat_lng northeast() { return northeast; }
    }

    public static final class mln_lat_lng extends Struct {
        private double latitude;
        private double longitude;

        public double latitude() { return latitude; }
        public mln_lat_lng latitude(double value) { latitude = value; return this; }
        public double longitude() { return longitude; }
        public mln_lat_lng longitude(double value) { longitude = value; return this; }
    }
}
