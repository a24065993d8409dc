package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.room.BaseRoom

/** A room the session user has joined. */
class JoinedRustRoom : BaseRoom

/** Checks and builds room aliases. */
class DefaultRoomAliasHelper
