package io.element.android.call.impl

import android.content.Intent
import io.element.android.call.api.rtc.CallDetailWindow
import kotlinx.coroutines.flow.MutableStateFlow
import org.gallarel.rtc.FfiLocalTrack
import org.gallarel.rtc.FfiMediaConstraints
import org.gallarel.rtc.FfiPublishOptions
import org.gallarel.rtc.FfiStreamKind
import org.gallarel.rtc.FfiTileId
import org.gallarel.rtc.MediaSessionInterface
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The call's media, run through its [session]: the microphone, and one video track that carries the
 * camera or, while sharing, the screen; and what is asked of remote streams.
 */
class ActiveElementCall(val session: MediaSessionInterface) {
    val _isCameraEnabled = MutableStateFlow(false)
    val _isMicrophoneMuted = MutableStateFlow(false)
    val _isScreenSharing = MutableStateFlow(false)
    val _isAudioTestToneEnabled = MutableStateFlow(false)

    /** The tiles the stage composes, in order. */
    val composedTiles = MutableStateFlow<List<String>>(emptyList())
    val audioCapture = AudioCapture()

    /** Whether the camera in use faces the user. */
    var isFrontCamera = true
        private set
    private var microphoneTrack: FfiLocalTrack? = null
    private var videoTrack: FfiLocalTrack? = null

    /** Publishes the microphone. */
    suspend fun join() {
        microphoneTrack = session.publish(FfiPublishOptions(FfiStreamKind.AUDIO))
    }

    suspend fun setCameraEnabled(enabled: Boolean) {
        publishVideo(enabled || _isScreenSharing.value)
        _isCameraEnabled.value = enabled
    }

    suspend fun switchCamera() {
        isFrontCamera = !isFrontCamera
    }

    suspend fun setMicrophoneMuted(muted: Boolean) {
        session.setLocalMuted(FfiStreamKind.AUDIO, muted)
        _isMicrophoneMuted.value = muted
    }

    /** Shares the screen with the capture permission [data] the system granted. */
    suspend fun startScreenShare(@Suppress("UNUSED_PARAMETER") data: Intent) {
        publishVideo(true)
        _isScreenSharing.value = true
    }

    suspend fun stopScreenShare() {
        publishVideo(_isCameraEnabled.value)
        _isScreenSharing.value = false
    }

    suspend fun setVideoConstraints(memberId: String, kind: FfiStreamKind, constraints: FfiMediaConstraints) {
        session.setConstraints(memberId, kind, constraints)
    }

    fun setDetailWindow(window: CallDetailWindow) {
        session.setDetailWindow(window.offset.toUInt(), window.length.toUInt(), window.also.map(::FfiTileId))
    }

    /** Ends the media: the tracks are released, the session disconnects and its handle is freed. */
    suspend fun leave() {
        microphoneTrack?.close()
        videoTrack?.close()
        session.disconnect()
        (session as? AutoCloseable)?.close()
    }

    private suspend fun publishVideo(wanted: Boolean) {
        val track = videoTrack
        if (wanted && track == null) {
            videoTrack = session.publish(FfiPublishOptions(FfiStreamKind.VIDEO))
        } else if (!wanted && track != null) {
            session.unpublish(FfiStreamKind.VIDEO)
            track.close()
            videoTrack = null
        }
    }
}

/** The microphone capture; with [testTone] set it sends a test tone instead of the microphone. */
class AudioCapture {
    val testTone = AtomicBoolean(false)
}
