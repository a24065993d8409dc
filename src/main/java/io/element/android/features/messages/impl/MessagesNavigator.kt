package io.element.android.features.messages.impl

/**
 * Where the messages screen hands navigation off to; the messages and timeline presenter factories
 * take it as an argument of create.
 */
interface MessagesNavigator
