package io.element.android.libraries.emoji.impl.recentemojis

/**
 * Records an emoji as recently used.
 */
class DefaultAddRecentEmoji
