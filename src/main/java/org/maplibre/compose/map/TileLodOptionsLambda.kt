/*
 * Packs many single-argument functions into one class, where classId picks the behavior of an
 * instance. invoke casts its argument to the type the chosen branch expects, then sets builder
 * fields, calls the native MapLibre C API through JavaCPP, formats a string, or writes fixed
 * values into a native runtime event struct. Branches that only configure something return Unit;
 * the others return what they build. An argument of the wrong type throws ClassCastException at
 * the cast.
 */
package org.maplibre.compose.map

import kotlin.time.Duration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import org.bytedeco.javacpp.LongPointer
import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.layers.LayerSummary
import org.maplibre.compose.sources.GeoJsonOptions
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.NativeStatus
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.styleIdList
import org.maplibre.nativeffi.runtime.OfflineOperationHandle
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.nativeffi.runtime.StartOfflineRegions

/** A single-argument function whose behaviour is selected by [classId]. */
public class TileLodOptionsLambda(public val classId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (classId) {
            // Sets the same four values as the THREE_D_LOD preset in TileLodOptions.
            0 -> {
                val builder = o as TileLodAlgorithm.ScreenCenter.Builder
                builder.minRadius = 2.0
                builder.scale = 1.5
                builder.pitchThreshold = 45.0
                builder.zoomShift = -1.0
                Unit
            }
            // Mirrors STATIC_IMAGE_LOD: only minRadius and pitchThreshold are set, the rest keep
            // the builder's values.
            1 -> {
                val builder = o as TileLodAlgorithm.ScreenCenter.Builder
                builder.minRadius = 5.0
                builder.pitchThreshold = 85.0
                Unit
            }
            // Branches 2 to 5 and 7 only check the argument's type and return Unit; a value of any
            // other type throws at the cast.
            2 -> {
                o as Throwable
                Unit
            }
            3 -> {
                o as Throwable
                Unit
            }
            4 -> {
                o as Throwable
                Unit
            }
            5 -> {
                o as OfflineOperationHandle
                Unit
            }
            6 -> {
                val handle = o as RuntimeHandle
                // One-element out array. The native call writes the new operation id into slot 0,
                // which is read only after the status passes NativeStatus.check.
                val operationId = longArrayOf(0L)
                NativeStatus.check(
                    StartOfflineRegions.INSTANCE.invoke(handle.requireLiveHandle(), operationId),
                )
                // The new operation handle keeps a reference to the runtime it was started on,
                // together with the id read from slot 0.
                OfflineOperationHandle(handle, operationId[0], 4, 3)
            }
            7 -> {
                o as GeoJsonOptions.Builder
                Unit
            }
            8 -> {
                val builder = o as CameraAnimation.Fly.Builder
                // Only the duration is changed; other Fly builder fields keep their values.
                builder.duration = Duration.ZERO
                Unit
            }
            9 -> {
                val builder = o as JsonObjectBuilder
                // Writes a minimal style object: version 8 as MapLibre styles declare, a fixed
                // name, then empty metadata, sources and layers, in that insertion order.
                builder.put("version", JsonPrimitive(8))
                builder.put("name", JsonPrimitive("MapLibre Compose"))
                builder.put("metadata", JsonObject(LinkedHashMap<String, JsonElement>()))
                builder.put("sources", JsonObject(LinkedHashMap<String, JsonElement>()))
                builder.put("layers", JsonArray(emptyList()))
                Unit
            }
            10 -> {
                val handle = o as MapHandle
                handle.styleLayers().map { LayerSummary(null, null, null, null) }
            }
            11 -> {
                val handle = o as MapHandle
                // The native library has to be loaded before the JavaCPP pointer is allocated and
                // the C function is called.
                NativeAccess.ensureLoaded()
                // One-slot native buffer, zeroed first; use closes it when the block ends, after
                // styleIdList has received the value read from it.
                LongPointer(1L).use { pointer ->
                    pointer.put(0L, 0L)
                    NativeStatus.check(MaplibreNativeC.mln_map_list_style_layer_ids(handle.requireLiveHandle(), pointer))
                    val layerIds = pointer.get()
                    // A zero left in the slot means no list came back even though the status
                    // passed, so this throws IllegalArgumentException rather than passing the null
                    // handle on.
                    require(layerIds != 0L) { "mln_map_list_style_layer_ids returned the null handle" }
                    styleIdList(layerIds)
                }
            }
            12 -> {
                // Formats a pair as key=value, for example ("zoom", 3) gives "zoom=3"; the first
                // element must be a String or the cast throws.
                val pair = o as Pair<*, *>
                (pair.first as String) + "=" + pair.second
            }
            13 -> {
                // Prints the string to standard output and returns Unit.
                println(o as String)
                Unit
            }
            14 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val count = (entry.value as Number).toInt()
                // Adds a count suffix unless the count is exactly 1: ("fill", 3) gives "fill x3",
                // ("fill", 1) gives "fill", and ("fill", 0) gives "fill x0".
                if (count != 1) "$key x$count" else key
            }
            15 -> {
                val request = o as Long
                // The native call reports through a one-element out array, read only after the
                // status check passes; the result is returned boxed as Boolean.
                val cancelled = booleanArrayOf(false)
                NativeStatus.check(MaplibreNativeC.mln_resource_request_cancelled(request, cancelled))
                cancelled[0]
            }
            16 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                // Branches 16 to 28 and else each write one fixed value into a single field of the
                // runtime event, reached through nested accessors of its payload, and return Unit.
                event.type(1514880045)
                Unit
            }
            17 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().tile_action().tile_id().canonical_z(1514880045)
                Unit
            }
            18 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.source_type(1514880045)
                Unit
            }
            19 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().tile_action().tile_id().canonical_x(1514880045)
                Unit
            }
            20 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().tile_action().tile_id().canonical_y(1514880045)
                Unit
            }
            21 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().region_id(6506360251142338440L)
                Unit
            }
            22 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status().download_state(1514880045)
                Unit
            }
            23 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status()
                    .completed_resource_count(6506360251142338440L)
                Unit
            }
            24 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status()
                    .completed_resource_size(6506360251142338440L)
                Unit
            }
            25 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status()
                    .completed_tile_count(6506360251142338440L)
                Unit
            }
            26 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status()
                    .required_tile_count(6506360251142338440L)
                Unit
            }
            27 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().render_frame().stats()
                    .encoding_time(Double.fromBits(6506360251142338440L))
                Unit
            }
            28 -> {
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status()
                    .completed_tile_size(6506360251142338440L)
                Unit
            }
            else -> {
                // Every classId not matched above, negative values included, ends up in this
                // branch.
                val event = o as MaplibreNativeC.mln_runtime_event
                event.payload().offline_region_status().status()
                    .required_resource_count(6506360251142338440L)
                Unit
            }
        }
}
