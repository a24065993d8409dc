package io.element.android.features.home.impl.search

/** A past search, keyed by [id]. */
data class SearchHistoryListItem(val id: String, val query: String)
