package io.element.android.call.api.rtc

/** How the call membership is published in the room. */
enum class MatrixRtcMembershipFormat { ROOM_STATE, STICKY_EVENTS }

/** The video codec asked for at join; AUTO leaves the choice to the media engine. */
enum class MatrixRtcVideoCodec { AUTO, VP8, VP9, H264, AV1 }

/** The tiles shown in detail: [length] tiles from [offset] of the roster, plus [also]. */
data class CallDetailWindow(val offset: Int, val length: Int, val also: List<String>)
