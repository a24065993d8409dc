package io.element.android.features.messages.impl.timeline

/**
 * Provides the converter from a message's HTML to displayable text.
 */
class DefaultHtmlConverterProvider
