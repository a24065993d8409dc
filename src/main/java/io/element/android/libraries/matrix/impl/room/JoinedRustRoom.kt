package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.room.BaseRoom

/**
 * A room the user has joined, through the Matrix SDK.
 */
class JoinedRustRoom : BaseRoom
