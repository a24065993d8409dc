package io.element.android.libraries.matrix.impl.room.powerlevels

/**
 * The own user's power level in a room and the level each event type needs, as the room's power
 * levels state them.
 */
class RustRoomPermissions(val ownPowerLevel: Long, val eventPowerLevels: Map<String, Long>)

/**
 * The event types the own user may send in the room.
 */
fun RustRoomPermissions.userEventPermissions(): Set<String> =
    eventPowerLevels.filterValues { it <= ownPowerLevel }.keys
