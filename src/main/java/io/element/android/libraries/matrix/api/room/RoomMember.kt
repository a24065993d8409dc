package io.element.android.libraries.matrix.api.room

/** A member of a room, by role. */
data class RoomMember(val userId: String, val role: Role) {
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
