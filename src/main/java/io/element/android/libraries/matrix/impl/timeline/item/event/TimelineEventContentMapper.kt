/*
 * Turns SDK timeline content into the app's event content; MatrixNoArgLambdas builds
 * InReplyToMapper around one of these mappers.
 */
package io.element.android.libraries.matrix.impl.timeline.item.event

import io.element.android.libraries.matrix.api.timeline.item.event.EventContent
import io.element.android.libraries.matrix.api.timeline.item.event.MessageContent
import org.gallarel.rustcomponents.sdk.TimelineItemContent

/**
 * Maps the SDK's event content to the app's.
 */
class TimelineEventContentMapper {
    /**
     * Only the message case has a branch, and it copies its body into MessageContent unchanged.
     */
    fun map(content: TimelineItemContent): EventContent = when (content) {
        is TimelineItemContent.Message -> MessageContent(content.body)
    }
}
