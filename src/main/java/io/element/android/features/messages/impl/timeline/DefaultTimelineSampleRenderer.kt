package io.element.android.features.messages.impl.timeline

/**
 * Renders a sample of the timeline for the message text size screen.
 */
class DefaultTimelineSampleRenderer
