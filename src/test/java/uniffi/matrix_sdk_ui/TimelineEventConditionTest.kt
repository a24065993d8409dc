/*
 * Checks how FfiConverterSequenceTypeTimelineEventCondition sizes and writes a list of timeline
 * conditions. It writes a 4-byte count, then for each condition a 4-byte tag followed by whatever
 * its payload adds.
 */
package uniffi.matrix_sdk_ui

import org.junit.Assert.assertEquals
import org.junit.Test
import uniffi.ruma_events.`MessageLikeEventType$Custom`
import uniffi.ruma_events.`MessageLikeEventType$Reaction`
import uniffi.ruma_events.PrivateString
import uniffi.ruma_events.`TimelineEventType$MessageLike`
import java.nio.ByteBuffer

class TimelineEventConditionTest {
    private val conditions = listOf(
        `TimelineEventCondition$EventType`(`TimelineEventType$MessageLike`(`MessageLikeEventType$Reaction`)),
        `TimelineEventCondition$MembershipChange`(MembershipChangeFilter.LEFT),
        `TimelineEventCondition$ProfileChange`,
        `TimelineEventCondition$AnyCustomMessageLikeEvent`,
        `TimelineEventCondition$AnyCustomStateEvent`,
    )

    @Test
    fun `a list is sized and written as tags with their payloads`() {
        // count + (tag + event type tag + message-like tag) + (tag + ordinal) + three bare tags
        val size = FfiConverterSequenceTypeTimelineEventCondition.allocationSize(conditions)
        assertEquals(4L + 12 + 8 + 4 + 4 + 4, size)
        val buf = ByteBuffer.allocate(size.toInt())
        FfiConverterSequenceTypeTimelineEventCondition.write(conditions, buf)
        // write fills exactly the computed size, leaving no byte unused.
        assertEquals(0, buf.remaining())
        buf.flip()
        // The 36 bytes read back as nine big-endian ints, ByteBuffer's default order.
        val ints = List(buf.limit() / 4) { buf.getInt() }
        // LEFT is the second filter: written 1-based as 2
        assertEquals(listOf(5, 1, 1, 30, 2, 2, 3, 4, 5), ints)
    }

    @Test
    fun `a custom event type condition counts its string handle`() {
        val custom = listOf(`TimelineEventCondition$EventType`(`TimelineEventType$MessageLike`(`MessageLikeEventType$Custom`(PrivateString("m.custom")))))
        // The count takes 4, the EventType tag 4 and the MessageLike tag 4. The Custom type takes
        // 12: its own tag plus 8 for the string.
        assertEquals(4L + 4 + 4 + 12, FfiConverterSequenceTypeTimelineEventCondition.allocationSize(custom))
    }
}
