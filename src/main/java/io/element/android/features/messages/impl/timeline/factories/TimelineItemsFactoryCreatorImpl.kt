package io.element.android.features.messages.impl.timeline.factories

/**
 * Creates the factory that turns the room's timeline into timeline items.
 */
class `TimelineItemsFactory$Creator$Impl`
