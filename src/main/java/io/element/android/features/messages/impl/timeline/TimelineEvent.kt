package io.element.android.features.messages.impl.timeline

/**
 * Events the timeline view sends to its presenter.
 */
sealed interface TimelineEvent {
    /** An event about one timeline item. */
    class TimelineItemEvent : TimelineEvent
}
