package io.element.android.features.home.impl.model

/** A room as the room list shows it. */
data class RoomListRoomSummary(val roomId: String, val name: String, val displayType: RoomSummaryDisplayType)

/** Which kind of row shows the room. */
enum class RoomSummaryDisplayType { PLACEHOLDER, ROOM, INVITE, KNOCKED }
