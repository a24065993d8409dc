package io.element.android.libraries.matrix.impl.room

/** Checks and builds room aliases. */
class DefaultRoomAliasHelper
