package io.element.android.libraries.matrix.api.room

/**
 * A member of a room.
 */
data class RoomMember(val userId: String, val membership: RoomMembershipState) {
    /** A member's role, by power level. */
    sealed interface Role {
        data object Owner : Role
        data object Admin : Role
        data object User : Role
    }
}

/** A room message type that permissions are asked for. */
enum class MessageEventType { Beacon }

/** A room state type that permissions are asked for. */
enum class StateEventType { BeaconInfo }
