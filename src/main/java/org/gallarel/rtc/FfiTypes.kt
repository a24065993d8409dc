package org.gallarel.rtc

import com.sun.jna.Pointer

/** A failed media call (publish, mute, unpublish, disconnect), with the engine's reason. */
class MediaFfiException(message: String) : Exception(message) {
    internal companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MediaFfiException> {
        override fun lift(error_buf: RustBuffer.ByValue) = MediaFfiException(FfiConverterString.lift(error_buf))
    }
}

enum class FfiStreamKind { AUDIO, VIDEO }

data class FfiPublishOptions(val kind: FfiStreamKind)

/** What this device publishes, and which of it is muted. */
data class FfiLocalState(val published: List<FfiStreamKind>, val muted: List<FfiStreamKind>)

/** Local streams the system has taken away for now (e.g. the microphone during a phone call). */
data class FfiInterruptions(val interrupted: List<FfiStreamKind>)

/** A remote member of the call and the streams it publishes. */
data class FfiParticipant(val memberId: String, val published: List<FfiStreamKind>, val verified: Boolean)

data class FfiTileId(val memberId: String)

/** The call's tiles in display order, and those inside the detail window. */
data class FfiTileRoster(val tiles: List<FfiTileId>, val detail: List<FfiTileId>)

data class FfiMediaConstraints(val enabled: Boolean, val maxHeight: Long)

data class FfiReceiveStats(val packetsReceived: Long, val packetsLost: Long)

data class FfiStreamRef(val memberId: String, val kind: FfiStreamKind)

data class FfiStreamStats(val stream: FfiStreamRef, val stats: FfiReceiveStats?)

sealed class FfiCallEvent {
    data class ParticipantJoined(val participant: FfiParticipant) : FfiCallEvent()

    data object Disconnected : FfiCallEvent()
}

/**
 * A native object that this side only holds: its handle is freed once, by destroy() or close(),
 * or after the object is collected.
 */
open class FfiHandle internal constructor(val pointer: Pointer, free: (Pointer, UniffiRustCallStatus) -> Unit) :
    Disposable,
    AutoCloseable {
    // The action holds the handle and the free function, not this object.
    private val cleanable = pointer.let { ptr -> UniffiLib.CLEANER.register(this) { uniffiRustCall { status -> free(ptr, status) } } }

    override fun destroy() = cleanable.clean()

    override fun close() = destroy()
}

/** A published local track, returned by publish(). */
class FfiLocalTrack(pointer: Pointer) : FfiHandle(pointer, UniffiLib.INSTANCE::uniffi_matrix_rtc_ffi_fn_free_ffilocaltrack)

/** A member's received audio. */
class AudioFrameStream(pointer: Pointer) : FfiHandle(pointer, UniffiLib.INSTANCE::uniffi_matrix_rtc_ffi_fn_free_audioframestream)

/** A member's received video. */
class VideoFrameStream(pointer: Pointer) : FfiHandle(pointer, UniffiLib.INSTANCE::uniffi_matrix_rtc_ffi_fn_free_videoframestream)
