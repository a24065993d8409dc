package io.element.android.libraries.matrix.ui.media.contentvalidation

/**
 * An event content validation cache that keeps nothing.
 */
class NoopEventContentValidationCache
