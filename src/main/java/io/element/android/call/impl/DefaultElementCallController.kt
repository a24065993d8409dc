package io.element.android.call.impl

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import io.element.android.call.api.CallTileState
import io.element.android.call.api.ElementCallController
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.api.PictureInPictureSource
import io.element.android.call.api.rtc.CallDetailWindow
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.gallarel.rtc.FfiStreamKind
import org.gallarel.rtc.MediaSessionInterface
import timber.log.Timber

/** Runs one call at a time and keeps the call screen's state. */
class DefaultElementCallController(
    private val context: Context,
    val options: ElementCallOptions,
    val storedPreferences: StoredElementCallPreferences,
    val rtcClient: MatrixRtcClient = MatrixRtcClient(),
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
) : ElementCallController {
    val _state = MutableStateFlow<ElementCallSnapshot?>(null)
    override val state: StateFlow<ElementCallSnapshot?> = _state.asStateFlow()
    val preferences: StateFlow<ElementCallPreferences> = storedPreferences.state

    /** The call's media, while a call runs. */
    var call: ActiveElementCall? = null
        private set

    /** The own membership in the room's call, while a call runs. */
    var rtcCall: MatrixRtcCall? = null
        private set
    var soundEffectRenderer: SoundEffectRenderer? = null
        private set
    val audioDeviceController = AudioDeviceController(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    /** Kept for the next call too. */
    var composedTiles: List<String> = emptyList()
    var detailWindow: CallDetailWindow? = null

    val reactionCatalogue = listOf(
        CallReaction("thumbs_up", "👍"), CallReaction("clap", "👏"), CallReaction("laugh", "😂"),
        CallReaction("heart", "❤️"), CallReaction("party", "🎉"), CallReaction("wave", "👋"),
    )

    val _isInPictureInPicture = MutableStateFlow(false)
    override val isInPictureInPicture: StateFlow<Boolean> = _isInPictureInPicture.asStateFlow()
    val _pictureInPictureSource = MutableStateFlow<PictureInPictureSource?>(null)
    override val pictureInPictureSource: StateFlow<PictureInPictureSource?> = _pictureInPictureSource.asStateFlow()
    override val _pictureInPictureEntry = MutableStateFlow<PictureInPictureSource?>(null)
    override val shouldEnterPictureInPicture: StateFlow<Boolean> =
        _state.map { it?.hasVideo == true && it.isMaximized }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Starts a call in [roomId] over the media [session], with the camera on for a video call once
     * it is allowed.
     */
    fun start(roomId: String, roomName: String, hasVideo: Boolean, session: MediaSessionInterface) {
        val prefs = preferences.value
        val cameraGranted = context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val activeCall = ActiveElementCall(session)
        val ownId = session.localIdentity()
        call = activeCall
        rtcCall = MatrixRtcCall(roomId, prefs.membershipFormat)
        activeCall.composedTiles.value = composedTiles
        detailWindow?.let(activeCall::setDetailWindow)
        soundEffectRenderer = SoundEffectRenderer(context, prefs.soundEffectsVolume).also { it.playJoin() }
        _state.value = ElementCallSnapshot(
            roomName = roomName,
            hasVideo = hasVideo,
            startedAtMs = System.currentTimeMillis(),
            isCameraPermissionGranted = cameraGranted,
            tiles = listOf(CallTileState(id = ownId, displayName = "You", isOwn = true)),
        )
        scope.launch { activeCall.join() }
        // The stage shows the session's roster: the own tile, then the members in joining order, each
        // member's video as the session reports it now.
        scope.launch {
            var roster = session.roster()
            while (true) {
                val participants = session.participants()
                _state.update { snapshot ->
                    snapshot?.copy(
                        tiles = roster.tiles.map { tile ->
                            val hasVideo = participants.any { it.memberId == tile.memberId && FfiStreamKind.VIDEO in it.published }
                            snapshot.tiles.find { it.id == tile.memberId }?.let { if (it.isOwn) it else it.copy(hasVideo = hasVideo) }
                                ?: CallTileState(id = tile.memberId, displayName = tile.memberId, isOwn = false, hasVideo = hasVideo)
                        },
                    )
                }
                roster = session.nextRoster()
            }
        }
        // The snapshot mirrors the media's state.
        scope.launch {
            combine(
                activeCall._isCameraEnabled,
                activeCall._isMicrophoneMuted,
                activeCall._isScreenSharing,
                activeCall._isAudioTestToneEnabled,
            ) { camera, muted, sharing, tone -> listOf(camera, muted, sharing, tone) }
                .collect { (camera, muted, sharing, tone) ->
                    _state.update { snapshot ->
                        snapshot?.copy(
                            isCameraEnabled = camera,
                            isMicrophoneMuted = muted,
                            isScreenSharing = sharing,
                            isAudioTestToneEnabled = tone,
                            tiles = snapshot.tiles.map { if (it.isOwn) it.copy(hasVideo = camera) else it },
                        )
                    }
                }
        }
        if (hasVideo && cameraGranted) scope.launch { activeCall.setCameraEnabled(true) }
    }

    /** The answer to the camera permission request; a granted camera turns on. */
    fun onCameraPermission(granted: Boolean) {
        _state.update { it?.copy(isCameraPermissionGranted = granted) }
        if (granted) scope.launch { call?.setCameraEnabled(true) }
    }

    /** Shares the screen with the capture permission [data] the system granted. */
    fun startScreenShare(data: Intent) {
        scope.launch { call?.startScreenShare(data) }
    }

    suspend fun stopScreenShare() {
        call?.stopScreenShare()
    }

    /** Stores the membership format used from the next join. */
    fun setMembershipFormat(format: MatrixRtcMembershipFormat) {
        storedPreferences.store.prefs.edit().putString("membership_format", format.name).apply()
        storedPreferences.state.update { it.copy(membershipFormat = format) }
    }

    /** Raises or lowers the own hand; a failure is kept in the state until dismissed. */
    suspend fun raiseHandTask(raise: Boolean, call: MatrixRtcCall) {
        try {
            call.setHandRaised(raise)
            val raisedAt = if (raise) System.currentTimeMillis() else null
            _state.update { s -> s?.copy(tiles = s.tiles.map { if (it.isOwn) it.copy(handRaisedAtMs = raisedAt) else it }) }
        } catch (e: IllegalStateException) {
            Timber.w(e, "ElementCall: hand request failed")
            _state.update { it?.copy(handRequestFailure = e.message) }
        }
    }

    /** Sends the reaction [kind], with its sound when reaction sounds are on. */
    suspend fun sendReactionTask(call: MatrixRtcCall, kind: String) {
        try {
            call.sendReaction(kind)
            if (preferences.value.playsReactionSounds) soundEffectRenderer?.playReaction(kind)
        } catch (e: IllegalStateException) {
            Timber.w(e, "ElementCall: reaction $kind not sent")
        }
    }

    override fun setInPictureInPicture(inPictureInPicture: Boolean) {
        _isInPictureInPicture.value = inPictureInPicture
        if (!inPictureInPicture) _pictureInPictureEntry.value = null
    }

    /**
     * A minimize applies after the main thread's current work, so a screen minimizing itself has
     * left or closed before its watcher for a minimize from elsewhere sees it.
     */
    override fun setMaximized(maximized: Boolean) {
        if (maximized) {
            _state.update { it?.copy(isMaximized = true) }
        } else {
            scope.launch(Dispatchers.Main) { _state.update { it?.copy(isMaximized = false) } }
        }
    }

    /** Leaves the call: media and membership end, then the state clears. */
    fun hangUp() {
        val activeCall = call ?: return
        Timber.i("ElementCall: hanging up")
        call = null
        rtcCall?.leave()
        rtcCall = null
        soundEffectRenderer?.release()
        soundEffectRenderer = null
        _state.value = null
        _pictureInPictureSource.value = null
        _pictureInPictureEntry.value = null
        scope.launch {
            activeCall.leave()
            scope.cancel()
        }
    }
}
