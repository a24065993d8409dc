package io.element.android.features.home.impl.roomlist

/** What the room list asks for. */
sealed interface RoomListEvent

data object `RoomListEvent$DismissBanner` : RoomListEvent

data object `RoomListEvent$HideContextMenu` : RoomListEvent

data object `RoomListEvent$HideDeclineInviteMenu` : RoomListEvent
