/*
 * Pins equality, hashing and printing of RuntimeEventMask, RuntimeOptions and several
 * RuntimeEventPayload variants. Each compares by all its fields and hashes with the 31-multiplier
 * chain over them. Each prints its fields by name, with native enums shown as their wrapper types.
 */
package org.maplibre.nativeffi.runtime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.maplibre.nativeffi.map.RenderingStats

class RuntimeValuesTest {
    @Test
    fun masksOptionsAndPayloadsCompareHashAndPrintAsWritten() {
        assertEquals(RuntimeEventMask(6), RuntimeEventMask(6))
        // With one field, the hash is the field's own: 6L.hashCode() is 6.
        assertEquals(6L.hashCode(), RuntimeEventMask(6).hashCode())
        assertEquals("RuntimeEventMask(nativeValue=6)", RuntimeEventMask(6).toString())

        val options = RuntimeOptions().apply { cachePath = "cache"; eventMask = 6 }
        val same = RuntimeOptions().apply { cachePath = "cache"; eventMask = 6 }
        assertEquals(options, same)
        // Hashes like a list of three fields, the first null: (31 × (31 × 1 + 0) + hash("cache"))
        // × 31 + hash(RuntimeEventMask(6)).
        assertEquals(listOf(null, "cache", RuntimeEventMask(6)).hashCode(), options.hashCode())
        same.eventMask = 7
        // Only the mask differs now, so equality covers eventMask.
        assertNotEquals(options, same)

        assertEquals("CameraTransitionFinished(transitionId=7)", `RuntimeEventPayload$CameraTransitionFinished`(7).toString())
        assertEquals(7L.hashCode(), `RuntimeEventPayload$CameraTransitionFinished`(7).hashCode())
        val completed = `RuntimeEventPayload$OfflineOperationCompleted`(1, 4, 3, 0, true)
        assertEquals(
            "OfflineOperationCompleted(operationId=1, operationKind=OfflineOperationKind(nativeValue=4), " +
                "resultKind=OfflineOperationResultKind(nativeValue=3), resultStatus=0, found=true)",
            completed.toString(),
        )
        assertEquals(`RuntimeEventPayload$OfflineOperationCompleted`(1, 4, 3, 0, true), completed)
        assertNotEquals(`RuntimeEventPayload$OfflineOperationCompleted`(1, 4, 3, 0, false), completed)
        // 31 × 5 + 3 = 158: the region id times 31, plus the reason's hash, which is its native
        // value 3.
        assertTextAndHash(`RuntimeEventPayload$OfflineRegionResponseError`(5, 3), "OfflineRegionResponseError(regionId=5, reason=ResourceErrorReason(nativeValue=3))", 31 * 5 + 3)
        // The region id 1 times 31, plus the limit 2, gives 33.
        assertTextAndHash(`RuntimeEventPayload$OfflineRegionTileCountLimit`(1, 2), "OfflineRegionTileCountLimit(regionId=1, limit=2)", 33)
        val frame = `RuntimeEventPayload$RenderFrame`(0, true, false, RenderingStats(1.5))
        assertEquals(`RuntimeEventPayload$RenderFrame`(0, true, false, RenderingStats(1.5)), frame)
        // Only the nested encoding time differs, so equality reaches into RenderingStats.
        assertNotEquals(`RuntimeEventPayload$RenderFrame`(0, true, false, RenderingStats(2.0)), frame)
        assertEquals("RenderFrame(mode=RenderMode(nativeValue=0), needsRepaint=true, placementChanged=false, stats=RenderingStats(encodingTime=1.5))", frame.toString())
    }

    private fun assertTextAndHash(payload: RuntimeEventPayload, text: String, hash: Int) {
        assertEquals(text, payload.toString())
        assertEquals(hash, payload.hashCode())
    }
}
