package io.element.android.libraries.matrix.api.timeline.item.event

/**
 * The event a message replies to, as far as it is loaded; every state keeps its [eventId].
 */
sealed interface InReplyTo {
    val eventId: String

    data class Ready(
        override val eventId: String,
        val content: EventContent,
        val senderId: String,
        val senderProfile: ProfileTimelineDetails,
    ) : InReplyTo

    data class Error(override val eventId: String, val message: String) : InReplyTo

    data class Pending(override val eventId: String) : InReplyTo

    data class NotLoaded(override val eventId: String) : InReplyTo
}
