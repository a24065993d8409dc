package io.element.android.features.messages.impl

/**
 * Where the messages screen hands navigation off to; the room's messages node implements it.
 */
interface MessagesNavigator
