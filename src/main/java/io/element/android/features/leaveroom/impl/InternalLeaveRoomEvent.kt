package io.element.android.features.leaveroom.impl

/** What the leave-room flow asks for. */
sealed interface InternalLeaveRoomEvent

data object `InternalLeaveRoomEvent$ResetState` : InternalLeaveRoomEvent
