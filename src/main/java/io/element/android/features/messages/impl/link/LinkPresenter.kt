package io.element.android.features.messages.impl.link

import io.element.android.libraries.architecture.Presenter

/**
 * The presenter for links in messages; MessagesPresenterFactoryImpl also builds a fresh one per
 * messages presenter as its action-list presenter.
 */
class LinkPresenter : Presenter<Unit>
