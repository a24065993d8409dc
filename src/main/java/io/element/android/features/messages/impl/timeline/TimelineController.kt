package io.element.android.features.messages.impl.timeline

/**
 * Controls which timeline of the room the messages screen shows; the room graph provides it.
 */
class TimelineController
