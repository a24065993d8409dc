package io.element.android.features.messages.impl.messagecomposer

/**
 * The message composer's presenter; the room's messages node builds it and hands it to the
 * messages presenter.
 */
class MessageComposerPresenter
