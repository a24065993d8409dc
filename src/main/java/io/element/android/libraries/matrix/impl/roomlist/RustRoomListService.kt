package io.element.android.libraries.matrix.impl.roomlist

import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RoomListService

/** The session's room lists, through the SDK's [roomListService], in the session [scope]. */
class RustRoomListService(val roomListService: RoomListService, val scope: CoroutineScope)
