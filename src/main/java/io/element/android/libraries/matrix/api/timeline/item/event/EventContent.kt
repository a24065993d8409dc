package io.element.android.libraries.matrix.api.timeline.item.event

/**
 * The content of a timeline event.
 */
sealed interface EventContent

/**
 * A message with its text [body].
 */
data class MessageContent(val body: String) : EventContent
