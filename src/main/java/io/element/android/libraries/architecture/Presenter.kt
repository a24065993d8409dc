package io.element.android.libraries.architecture

/**
 * A screen's presenter, producing that screen's [State].
 */
interface Presenter<State>
