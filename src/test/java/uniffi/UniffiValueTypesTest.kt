/*
 * Checks equality, hashCode and toString of several generated value types. Timeline filters
 * compare their condition lists in order and keep the caller's list rather than a copy.
 * Single-flag states compare and hash by their Boolean. A link edit and a media scan response
 * compare by value.
 */
package uniffi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import uniffi.matrix_sdk_contentscanner.MediaScanResponse
import uniffi.matrix_sdk_ui.`SearchServicePaginationState$Idle`
import uniffi.matrix_sdk_ui.`SpaceRoomListPaginationState$Idle`
import uniffi.matrix_sdk_ui.`ThreadListPaginationState$Idle`
import uniffi.matrix_sdk_ui.TimelineEventCondition
import uniffi.matrix_sdk_ui.`TimelineEventCondition$ProfileChange`
import uniffi.matrix_sdk_ui.`TimelineEventCondition$AnyCustomStateEvent`
import uniffi.matrix_sdk_ui.`TimelineEventFilter$Exclude`
import uniffi.matrix_sdk_ui.`TimelineEventFilter$Include`
import uniffi.matrix_sdk_ui.`TimelineEventFocusThreadMode$Automatic`
import uniffi.wysiwyg_composer.`LinkAction$Edit`

class UniffiValueTypesTest {
    @Test
    fun `filters compare their conditions in order and share the caller's list`() {
        val conditions = arrayListOf<TimelineEventCondition>(`TimelineEventCondition$ProfileChange`)
        val include = `TimelineEventFilter$Include`(conditions)
        // A fresh list holding the same condition compares equal, so filters compare list
        // contents, not list identity.
        assertEquals(`TimelineEventFilter$Include`(arrayListOf(`TimelineEventCondition$ProfileChange`)), include)
        // Exclude and Include over the very same list still differ, so the variant takes part in
        // equality.
        assertNotEquals(`TimelineEventFilter$Exclude`(conditions), include)
        conditions += `TimelineEventCondition$AnyCustomStateEvent`
        // Adding to the caller's list after construction shows in include.v1, so Include keeps the
        // list it was given.
        assertEquals(2, include.v1.size)
        assertNotEquals(
            `TimelineEventFilter$Exclude`(listOf(`TimelineEventCondition$ProfileChange`, `TimelineEventCondition$AnyCustomStateEvent`)),
            `TimelineEventFilter$Exclude`(listOf(`TimelineEventCondition$AnyCustomStateEvent`, `TimelineEventCondition$ProfileChange`)),
        )
        // The replace strips TimelineEventCondition$ from the printed conditions so the expected
        // text can use their short names.
        assertEquals("Include(v1=[ProfileChange, AnyCustomStateEvent])", include.toString().replace("TimelineEventCondition$", ""))
    }

    @Test
    fun `flag states compare, hash and print by their flag`() {
        assertEquals(`TimelineEventFocusThreadMode$Automatic`(true), `TimelineEventFocusThreadMode$Automatic`(true))
        // 1231 is Boolean.hashCode(true) and 1237 is Boolean.hashCode(false), so each flag state
        // hashes as its single flag.
        assertEquals(1231, `TimelineEventFocusThreadMode$Automatic`(true).hashCode())
        assertEquals("Automatic(hideThreadedEvents=false)", `TimelineEventFocusThreadMode$Automatic`(false).toString())
        assertNotEquals(`SearchServicePaginationState$Idle`(true), `SearchServicePaginationState$Idle`(false))
        assertEquals(1237, `SpaceRoomListPaginationState$Idle`(false).hashCode())
        assertEquals("Idle(endReached=true)", `ThreadListPaginationState$Idle`(true).toString())
    }

    @Test
    fun `link edits and scan responses compare by value`() {
        assertEquals(`LinkAction$Edit`("https://example.org"), `LinkAction$Edit`("https://example.org"))
        assertEquals("Edit(url=https://example.org)", `LinkAction$Edit`("https://example.org").toString())
        val clean = MediaScanResponse(true, "ok")
        assertEquals(MediaScanResponse(true, "ok"), clean)
        assertNotEquals(MediaScanResponse(false, "ok"), clean)
        // Field order is clean, then info: 31 × hash(true) + hash("ok"), that is 1231 × 31 plus
        // the string's hash.
        assertEquals("ok".hashCode() + 1231 * 31, clean.hashCode())
        assertEquals("MediaScanResponse(clean=true, info=ok)", clean.toString())
    }
}
