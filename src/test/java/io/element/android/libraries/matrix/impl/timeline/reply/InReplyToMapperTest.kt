/*
 * Checks that InReplyToMapper turns each SDK embedded-details variant into the matching InReplyTo
 * variant, carrying the event id over from the surrounding InReplyToDetails. Content goes through
 * a real TimelineEventContentMapper, and the profile's Ready and Unavailable states map to their
 * ProfileTimelineDetails counterparts.
 */
package io.element.android.libraries.matrix.impl.timeline.reply

import io.element.android.libraries.matrix.api.timeline.item.event.InReplyTo
import io.element.android.libraries.matrix.api.timeline.item.event.MessageContent
import io.element.android.libraries.matrix.api.timeline.item.event.ProfileTimelineDetails
import io.element.android.libraries.matrix.impl.timeline.item.event.TimelineEventContentMapper
import org.gallarel.rustcomponents.sdk.EmbeddedEventDetails
import org.gallarel.rustcomponents.sdk.InReplyToDetails
import org.gallarel.rustcomponents.sdk.ProfileDetails
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.junit.Assert.assertEquals
import org.junit.Test

class InReplyToMapperTest {
    private val mapper = InReplyToMapper(TimelineEventContentMapper())

    /**
     * Every case wraps its details under the same event id, so each expected value starts with it.
     * The dollar is escaped so Kotlin does not read it as a template.
     */
    private fun map(event: EmbeddedEventDetails) = mapper.map(InReplyToDetails("\$event", event))

    @Test
    fun `each kind of reply details maps to its InReplyTo, keeping the event id`() {
        val ready = EmbeddedEventDetails.Ready(
            TimelineItemContent.Message("hello"), "@alice:server", ProfileDetails.Ready("Alice", "mxc://server/a"),
        )
        assertEquals(
            InReplyTo.Ready("\$event", MessageContent("hello"), "@alice:server", ProfileTimelineDetails.Ready("Alice", "mxc://server/a")),
            map(ready),
        )
        // copy changes only the profile, which shows the profile is mapped independently of
        // content and sender.
        assertEquals(
            ProfileTimelineDetails.Unavailable,
            (map(ready.copy(senderProfile = ProfileDetails.Unavailable)) as InReplyTo.Ready).senderProfile,
        )
        assertEquals(InReplyTo.Error("\$event", "decryption failed"), map(EmbeddedEventDetails.Error("decryption failed")))
        assertEquals(InReplyTo.Pending("\$event"), map(EmbeddedEventDetails.Pending))
        // The SDK's Unavailable becomes NotLoaded, not an error.
        assertEquals(InReplyTo.NotLoaded("\$event"), map(EmbeddedEventDetails.Unavailable))
    }
}
