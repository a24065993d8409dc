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

/** A room message type that permissions are asked for, by its [eventType] in the room's power levels. */
enum class MessageEventType(val eventType: String) { Beacon("m.beacon") }

/** A room state type that permissions are asked for, by its [eventType] in the room's power levels. */
enum class StateEventType(val eventType: String) { BeaconInfo("m.beacon_info") }
