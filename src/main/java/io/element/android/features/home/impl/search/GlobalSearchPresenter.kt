package io.element.android.features.home.impl.search

/**
 * The presenter of the search across rooms.
 */
class GlobalSearchPresenter
