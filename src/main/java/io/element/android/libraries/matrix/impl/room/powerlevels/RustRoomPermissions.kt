package io.element.android.libraries.matrix.impl.room.powerlevels

import io.element.android.libraries.matrix.api.room.MessageEventType
import io.element.android.libraries.matrix.api.room.StateEventType

/** The own user's permissions in a room, read from its power levels [inner]. */
class RustRoomPermissions(val inner: PowerLevels) {
    fun canOwnUserSendState(type: StateEventType) = inner.ownLevel >= inner.stateDefault

    fun canOwnUserSendMessage(type: MessageEventType) = inner.ownLevel >= inner.eventsDefault

    /** The power levels of a room as seen by the own user. */
    class PowerLevels(val ownLevel: Int, val invite: Int, val kick: Int, val ban: Int, val stateDefault: Int, val eventsDefault: Int) {
        fun canOwnUserInvite() = ownLevel >= invite

        fun canOwnUserKick() = ownLevel >= kick

        fun canOwnUserBan() = ownLevel >= ban
    }
}
