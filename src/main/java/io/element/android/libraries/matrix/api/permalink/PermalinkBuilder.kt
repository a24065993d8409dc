package io.element.android.libraries.matrix.api.permalink

/** Builds permalinks to users and rooms. */
interface PermalinkBuilder
