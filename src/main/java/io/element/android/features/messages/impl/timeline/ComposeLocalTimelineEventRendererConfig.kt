package io.element.android.features.messages.impl.timeline

/**
 * How timeline events render, as a composition local provides it.
 */
data class ComposeLocalTimelineEventRendererConfig(
    val isPreview: Boolean,
    val highlightedEventId: String?,
    val textScale: Float,
)
