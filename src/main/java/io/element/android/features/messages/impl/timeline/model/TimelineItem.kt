package io.element.android.features.messages.impl.timeline.model

/**
 * An item of the timeline list; [identifier] keys it and [contentType] groups items that the list
 * lays out alike.
 */
sealed interface TimelineItem {
    typealias Event = `TimelineItem$Event`

    fun identifier(): String

    fun contentType(): String
}

/**
 * A timeline item showing one event, keyed by its [id].
 */
class `TimelineItem$Event`(val id: String, private val contentType: String) : TimelineItem {
    override fun identifier(): String = id

    override fun contentType(): String = contentType
}
