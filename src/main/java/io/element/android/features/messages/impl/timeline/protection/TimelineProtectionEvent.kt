package io.element.android.features.messages.impl.timeline.protection

/**
 * Events of the timeline's media protection (hidden media shown on request).
 */
sealed interface TimelineProtectionEvent
