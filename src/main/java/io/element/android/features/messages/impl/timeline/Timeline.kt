package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.internal.Factory

/** Switches a room's timeline between live and focused on an event. */
class TimelineController

/** Creates a room's TimelinePresenter. */
class `TimelinePresenter$Factory$Impl`

/** Renders the sample timeline of the text size setting. */
class DefaultTimelineSampleRenderer

/** Indexes the timeline items by event id. */
class TimelineItemIndexer {
    typealias MetroFactory = `TimelineItemIndexer$MetroFactory`
}

/** Factory of products that take no dependencies: id 1 builds DefaultTimelineSampleRenderer, any other id TimelineItemIndexer. */
class `TimelineItemIndexer$MetroFactory`(val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> DefaultTimelineSampleRenderer()
        else -> TimelineItemIndexer()
    }
}
