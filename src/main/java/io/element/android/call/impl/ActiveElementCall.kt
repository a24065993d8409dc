package io.element.android.call.impl

import android.content.Intent
import io.element.android.call.api.rtc.CallDetailWindow
import io.element.android.call.api.rtc.CallStreamKind
import io.element.android.call.api.rtc.CallVideoConstraints
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

/** The call's media: the local camera, microphone and screen, and what is asked of remote streams. */
class ActiveElementCall(val videoCodec: MatrixRtcVideoCodec) {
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

    /** What the stage asked of each remote stream, by member and kind. */
    val videoConstraints = mutableMapOf<Pair<String, CallStreamKind>, CallVideoConstraints>()
    var detailWindow: CallDetailWindow? = null
        private set

    suspend fun setCameraEnabled(enabled: Boolean) {
        _isCameraEnabled.value = enabled
    }

    suspend fun switchCamera() {
        isFrontCamera = !isFrontCamera
    }

    suspend fun setMicrophoneMuted(muted: Boolean) {
        _isMicrophoneMuted.value = muted
    }

    /** Shares the screen with the capture permission [data] the system granted. */
    suspend fun startScreenShare(@Suppress("UNUSED_PARAMETER") data: Intent) {
        _isScreenSharing.value = true
    }

    suspend fun stopScreenShare() {
        _isScreenSharing.value = false
    }

    suspend fun setVideoConstraints(memberId: String, kind: CallStreamKind, constraints: CallVideoConstraints) {
        videoConstraints[memberId to kind] = constraints
    }

    fun setDetailWindow(window: CallDetailWindow) {
        detailWindow = window
    }

    suspend fun leave() {
        _isCameraEnabled.value = false
        _isScreenSharing.value = false
    }
}

/** The microphone capture; with [testTone] set it sends a test tone instead of the microphone. */
class AudioCapture {
    val testTone = AtomicBoolean(false)
}
