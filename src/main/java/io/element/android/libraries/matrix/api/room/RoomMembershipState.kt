package io.element.android.libraries.matrix.api.room

/**
 * A user's membership in a room, as Matrix defines them.
 */
enum class RoomMembershipState {
    BAN, INVITE, JOIN, KNOCK, LEAVE
}
