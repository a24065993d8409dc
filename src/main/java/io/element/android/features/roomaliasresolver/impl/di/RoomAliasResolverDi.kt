package io.element.android.features.roomaliasresolver.impl.di

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Creates room alias resolver presenters over the session's client. */
class `RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`(val matrixClient: RustMatrixClient)
