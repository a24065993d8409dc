package io.element.android.libraries.push.impl.notifications.conversations

/** Publishes rooms as conversation shortcuts. */
class DefaultNotificationConversationService
