package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.Provider

/**
 * Indexes the timeline's items; `TimelinePresenter$Factory$Impl` gives each timeline presenter a
 * new one.
 */
class TimelineItemIndexer {
    typealias MetroFactory = `TimelineItemIndexer$MetroFactory`
}

/**
 * Merged factory of products with no inputs; [classId] picks the product: 1 the timeline sample
 * renderer, any other id a new [TimelineItemIndexer].
 */
class `TimelineItemIndexer$MetroFactory`(@JvmField val classId: Int) : Provider<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> DefaultTimelineSampleRenderer()
        else -> TimelineItemIndexer()
    }
}
