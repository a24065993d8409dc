package io.element.android.features.messages.impl.messagecomposer

/**
 * The message composer's presenter; MessagesPresenterFactoryImpl.create takes it from its caller and
 * hands it to the messages presenter.
 */
class MessageComposerPresenter
