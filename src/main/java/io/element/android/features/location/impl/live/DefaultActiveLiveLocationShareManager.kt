package io.element.android.features.location.impl.live

/**
 * Keeps track of the live location shares the session is running.
 */
class DefaultActiveLiveLocationShareManager
