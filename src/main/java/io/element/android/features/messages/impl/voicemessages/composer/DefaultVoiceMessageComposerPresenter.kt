package io.element.android.features.messages.impl.voicemessages.composer

/**
 * The voice message composer's presenter.
 */
class DefaultVoiceMessageComposerPresenter {
    /** Makes the presenter; MessagesPresenter receives it from MessagesPresenterMetroFactory's provider. */
    interface Factory
}
