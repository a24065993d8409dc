package io.element.android.features.messages.impl.actionlist

/** Creates the presenters of a message's action list. */
class `DefaultActionListPresenter$Factory$Impl`
