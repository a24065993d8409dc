/*
 * Calls TileLodOptionsLambda by numeric id on native handles and plain values to pin what each id
 * does. Id 6 starts an offline operation under a runtime, 10 turns a map's style layers into
 * summaries, and 15 reads whether a resource request was cancelled. Ids 12 and 14 format a pair
 * and a map entry, and 16 to 29 each set one field of a native runtime event.
 */
package org.maplibre.compose.map

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.maplibre.compose.layers.LayerSummary
import org.maplibre.nativeffi.error.InvalidArgumentException
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.runtime.OfflineOperationHandle
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.nativeffi.runtime.RuntimeOptions

class TileLodOptionsLambdaTest {
    @Test
    fun startsOfflineRegionsAsAChildOfTheRuntime() {
        RuntimeHandle(RuntimeOptions()).use { runtime ->
            val handle = TileLodOptionsLambda(6)(runtime) as OfflineOperationHandle
            // Kind 4 and result kind 3 are the pair OfflineOperationHandleTest passes to
            // requireLive.
            assertEquals(4, handle.core.kind)
            assertEquals(3, handle.core.resultKind)
            assertEquals(listOf("OfflineOperationHandle"), runtime.core.children.get())
            handle.close()
        }
    }

    @Test
    fun listsTheStyleLayerIdsOfAMap() {
        RuntimeHandle(RuntimeOptions()).use { runtime ->
            val map = MapHandle(runtime)
            // Sets the native layer ids directly, so id 10 gives one summary per layer, two in
            // all, each with every field null.
            MaplibreNativeC.setStyleLayerIds(map.requireLiveHandle(), "water", "roads")
            assertEquals(listOf("water", "roads"), map.styleLayers())
            assertEquals(List(2) { LayerSummary(null, null, null, null) }, TileLodOptionsLambda(10)(map))
        }
    }

    @Test
    fun readsTheResourceRequestCancelledFlag() {
        val request = MaplibreNativeC.openResourceRequest()
        assertEquals(false, TileLodOptionsLambda(15)(request))
        MaplibreNativeC.cancelResourceRequest(request)
        assertEquals(true, TileLodOptionsLambda(15)(request))
        // -7 was never returned by openResourceRequest, and is refused with
        // InvalidArgumentException.
        assertThrows(InvalidArgumentException::class.java) { TileLodOptionsLambda(15)(-7L) }
    }

    @Test
    fun printsKeyCountsAndPairs() {
        val text = TileLodOptionsLambda(14)
        // Id 14 prints an entry as its key plus x and the count, except that a count of 1 prints
        // the key alone: counts 3, 1 and 0 give fill x3, fill and fill x0.
        assertEquals(listOf("fill x3", "fill", "fill x0"), listOf(3, 1, 0).map { text(mapOf("fill" to it).entries.first()) })
        assertEquals("zoom=4", TileLodOptionsLambda(12)("zoom" to 4))
    }

    @Test
    fun setsOneEventFieldPerId() {
        val event = MaplibreNativeC.mln_runtime_event()
        (16..29).forEach { TileLodOptionsLambda(it)(event) }
        val int = 1514880045
        val long = 6506360251142338440L
        val tile = event.payload().tile_action().tile_id()
        val region = event.payload().offline_region_status()
        val status = region.status()
        assertEquals(listOf(int, int, int, int, int, int), listOf(event.type(), event.source_type(), tile.canonical_z(), tile.canonical_x(), tile.canonical_y(), status.download_state()))
        assertEquals(
            List(7) { long },
            listOf(region.region_id(), status.completed_resource_count(), status.completed_resource_size(), status.completed_tile_count(), status.required_tile_count(), status.completed_tile_size(), status.required_resource_count()),
        )
        assertEquals(Double.fromBits(long), event.payload().render_frame().stats().encoding_time(), 0.0)
    }
}
