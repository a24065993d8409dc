package io.element.android.features.messages.impl.voicemessages.composer

/**
 * The voice message composer's presenter.
 */
class DefaultVoiceMessageComposerPresenter {
    /** Makes the presenter; the room graph binds it and MessagesPresenter receives it. */
    interface Factory
}
