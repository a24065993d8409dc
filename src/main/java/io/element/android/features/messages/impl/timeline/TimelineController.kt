package io.element.android.features.messages.impl.timeline

/**
 * Controls which timeline of the room the messages screen shows; the messages nodes take it from
 * their factories' timelineController provider.
 */
class TimelineController
