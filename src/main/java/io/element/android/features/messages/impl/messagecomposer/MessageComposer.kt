package io.element.android.features.messages.impl.messagecomposer

/** Creates a room's message composer presenter. */
class `MessageComposerPresenter$Factory$Impl`
