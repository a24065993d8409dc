package io.element.android.libraries.matrix.impl.room.powerlevels

import io.element.android.libraries.matrix.api.room.MessageEventType
import io.element.android.libraries.matrix.api.room.StateEventType

/** The own user's permissions in a room, read from its power levels [inner]. */
class RustRoomPermissions(val inner: PowerLevels) {
    fun canOwnUserSendState(type: StateEventType) = inner.ownLevel >= (inner.events[type.eventType] ?: inner.stateDefault)

    fun canOwnUserSendMessage(type: MessageEventType) = inner.ownLevel >= (inner.events[type.eventType] ?: inner.eventsDefault)

    /**
     * The power levels of a room as seen by the own user; [events] gives the level each event type
     * needs, as the room's power levels state them.
     */
    class PowerLevels(
        val ownLevel: Long,
        val invite: Long = 0,
        val kick: Long = 50,
        val ban: Long = 50,
        val stateDefault: Long = 50,
        val eventsDefault: Long = 0,
        val events: Map<String, Long> = emptyMap(),
    ) {
        fun canOwnUserInvite() = ownLevel >= invite

        fun canOwnUserKick() = ownLevel >= kick

        fun canOwnUserBan() = ownLevel >= ban
    }
}

/**
 * The event types the own user may send in the room.
 */
fun RustRoomPermissions.userEventPermissions(): Set<String> =
    inner.events.filterValues { it <= inner.ownLevel }.keys
