package io.element.android.call.impl

import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the RTC engine offers. */
class MatrixRtcClient {
    /** The codecs the engine can encode, by preference. */
    val videoCodecs = listOf(MatrixRtcVideoCodec.VP8, MatrixRtcVideoCodec.VP9, MatrixRtcVideoCodec.H264, MatrixRtcVideoCodec.AV1)
}

/** The own membership in the room's call: what the other members see of hand raises and reactions. */
class MatrixRtcCall(val roomId: String, val membershipFormat: MatrixRtcMembershipFormat) {
    /** The reactions sent, by kind. */
    val reactions = MutableSharedFlow<String>(extraBufferCapacity = 16)
    var isHandRaised = false
        private set
    var isJoined = true
        private set

    suspend fun setHandRaised(raised: Boolean) {
        check(isJoined) { "Not in the call" }
        isHandRaised = raised
    }

    suspend fun sendReaction(kind: String) {
        check(isJoined) { "Not in the call" }
        reactions.emit(kind)
    }

    fun leave() {
        isJoined = false
    }
}

/** A reaction of the picker: its [kind] as sent, and the [emoji] shown. */
data class CallReaction(val kind: String, val emoji: String)
