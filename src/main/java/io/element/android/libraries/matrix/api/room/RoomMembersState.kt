package io.element.android.libraries.matrix.api.room

/**
 * The loading state of a room's member list.
 */
sealed interface RoomMembersState {
    data object Unknown : RoomMembersState

    data class Ready(val roomMembers: List<RoomMember>) : RoomMembersState
}

/**
 * The loaded members, or null while none are loaded.
 */
fun RoomMembersState.roomMembers(): List<RoomMember>? = (this as? RoomMembersState.Ready)?.roomMembers
