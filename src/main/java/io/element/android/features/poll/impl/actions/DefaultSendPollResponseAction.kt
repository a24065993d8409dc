package io.element.android.features.poll.impl.actions

/**
 * Sends the user's answer to a poll.
 */
class DefaultSendPollResponseAction
