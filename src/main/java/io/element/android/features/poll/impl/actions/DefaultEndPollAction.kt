package io.element.android.features.poll.impl.actions

/**
 * Ends a poll in the room.
 */
class DefaultEndPollAction
