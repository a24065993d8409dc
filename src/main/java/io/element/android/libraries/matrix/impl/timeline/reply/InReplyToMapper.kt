/*
 * Converts the SDK's reply details for a quoted event into the app's InReplyTo model, and each of
 * the four results keeps the replied-to event id. The embedded event's loading state picks the
 * variant. Only a ready event has its content passed through the injected
 * TimelineEventContentMapper and its sender profile mapped.
 */
package io.element.android.libraries.matrix.impl.timeline.reply

import io.element.android.libraries.matrix.api.timeline.item.event.InReplyTo
import io.element.android.libraries.matrix.impl.timeline.item.event.TimelineEventContentMapper
import io.element.android.libraries.matrix.impl.timeline.item.event.map
import org.gallarel.rustcomponents.sdk.EmbeddedEventDetails
import org.gallarel.rustcomponents.sdk.InReplyToDetails

class InReplyToMapper(
    val timelineEventContentMapper: TimelineEventContentMapper,
) {
    fun map(details: InReplyToDetails): InReplyTo {
        // The id is read once before the branch, so it is available even when the quoted event
        // failed or is still loading.
        val eventId = details.eventId()
        return when (val embeddedEventDetails = details.event()) {
            is EmbeddedEventDetails.Ready -> {
                val content = timelineEventContentMapper.map(embeddedEventDetails.content)
                InReplyTo.Ready(
                    eventId = eventId,
                    content = content,
                    senderId = embeddedEventDetails.sender,
                    senderProfile = embeddedEventDetails.senderProfile.map()
                )
            }
            is EmbeddedEventDetails.Error -> InReplyTo.Error(
                eventId = eventId,
                message = embeddedEventDetails.message,
            )
            // Pending is matched by equality rather than by type with is, because it carries no
            // data of its own.
            EmbeddedEventDetails.Pending -> InReplyTo.Pending(
                eventId = eventId,
            )
            is EmbeddedEventDetails.Unavailable -> InReplyTo.NotLoaded(
                eventId = eventId,
            )
        }
    }
}
