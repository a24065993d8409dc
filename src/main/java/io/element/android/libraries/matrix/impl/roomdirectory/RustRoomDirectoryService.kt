package io.element.android.libraries.matrix.impl.roomdirectory

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Searches the public room directory of the session's homeserver. */
class RustRoomDirectoryService(val client: RustMatrixClient)
