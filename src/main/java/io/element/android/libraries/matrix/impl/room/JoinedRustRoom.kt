package io.element.android.libraries.matrix.impl.room

/**
 * A room the user has joined, through the Matrix SDK.
 */
class JoinedRustRoom
