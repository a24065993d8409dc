/*
 * Routes each call-screen event to one of three kinds of effect. Session actions go through the
 * controller, cast to DefaultElementCallController. Preferences are written to its stored prefs
 * and mirrored into its preference state. UI-only changes go into the Compose MutableState holders
 * passed in. Toggles flip the value shown by the captured snapshot `current`; they do not read
 * live call state. Session work is launched in the controller's scope. The tap and scroll-idle
 * timers run in chromeScope, and pendingTap and pendingReturn keep their jobs so later events can
 * cancel them. Stage-chrome changes go through applyStageChrome into stageChrome.
 */
package io.element.android.call.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import io.element.android.call.api.ElementCallController
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.impl.DefaultElementCallController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Used as a plain function value. invoke itself never suspends, so call-level work is launched as
 * coroutines and may finish after invoke returns.
 */
internal class ElementCallScreenEventHandler(
    private val controller: ElementCallController,
    private val current: ElementCallSnapshot?,
    private val navigator: ElementCallNavigator,
    private val heroes: List<String>,
    private val spotlightMemory: CallSpotlightMemory,
    private val pendingTap: JobRef,
    private val isRinging: Boolean,
    private val pendingReturn: JobRef,
    private val chromeScope: CoroutineScope,
    private val settingsSheet: MutableState<ElementCallSettingsSheet?>,
    private val fullscreenTileId: MutableState<String?>,
    private val isFullscreenChromeVisible: MutableState<Boolean>,
    private val stageChrome: MutableState<ElementCallChromeVisibility>,
    private val presentedSheet: MutableState<CallSheet?>,
) : (ElementCallScreenEvent) -> Unit {
    /**
     * Most branches cast controller to DefaultElementCallController, so any other implementation
     * makes those branches throw ClassCastException.
     */
    override fun invoke(event: ElementCallScreenEvent) {
        when (event) {
            // Toggle camera. Without the permission, ask for it instead.
            ElementCallScreenEvent.ToggleCamera -> {
                // A null snapshot fails this check, so it leads to the permission request.
                // Comparing with true also smart-casts current to non-null inside the branch.
                if (current?.isCameraPermissionGranted == true) {
                    // The target is the opposite of the snapshot's state. For example, a snapshot
                    // showing the camera enabled gives false.
                    val enabled = !current.isCameraEnabled
                    with(controller as DefaultElementCallController) {
                        // With no live call, call is null and the launched coroutine does nothing.
                        scope.launch { call?.setCameraEnabled(enabled) }
                    }
                } else {
                    navigator.permissions.requestCamera()
                }
            }

            // Hand off to the OS app-settings screen.
            ElementCallScreenEvent.OpenAppSettings -> navigator.onOpenAppSettings()
            ElementCallScreenEvent.SwitchCamera ->
                with(controller as DefaultElementCallController) {
                    // This has no permission check here. It is a no-op when call is null.
                    scope.launch { call?.switchCamera() }
                }
            ElementCallScreenEvent.ToggleTileStats ->
                // Developer mode only.
                with(controller as DefaultElementCallController) {
                    if (options.isDeveloperModeEnabled) {
                        // A null state stays null, so the flag can only flip once a state exists.
                        _state.update { it?.copy(isTileStatsVisible = !it.isTileStatsVisible) }
                    }
                }

            // Settings sheets — swap the one shown.
            is ElementCallScreenEvent.ShowSettingsSheet ->
                if (event.sheet != ElementCallSettingsSheet.DEVELOPER_OPTIONS ||
                    (controller as DefaultElementCallController).options.isDeveloperModeEnabled
                ) {
                    // Every sheet except DEVELOPER_OPTIONS is shown unconditionally. That one
                    // needs developer mode; otherwise the current sheet stays.
                    settingsSheet.value = event.sheet
                }

            // A null value means no settings sheet is shown.
            ElementCallScreenEvent.DismissSettingsSheet -> settingsSheet.value = null

            // Persisted, then mirrored into `ElementCallPreferences`.
            is ElementCallScreenEvent.SetShowsReactions ->
                with((controller as DefaultElementCallController).storedPreferences) {
                    Timber.i("ElementCall: reactions ${if (event.shows) "shown" else "hidden"}")
                    // apply() updates the in-memory prefs at once and writes to disk in the
                    // background. Updating the state right after lets the UI see the change
                    // without re-reading prefs.
                    store.prefs.edit().putBoolean("shows_reactions", event.shows).apply()
                    state.update { it.copy(showsReactions = event.shows) }
                }

            is ElementCallScreenEvent.SetPlaysReactionSounds ->
                with((controller as DefaultElementCallController).storedPreferences) {
                    Timber.i("ElementCall: reaction sounds ${if (event.plays) "on" else "off"}")
                    // This uses the same persist-then-mirror order as reactions, under its own
                    // key.
                    store.prefs.edit().putBoolean("plays_reaction_sounds", event.plays).apply()
                    state.update { it.copy(playsReactionSounds = event.plays) }
                }

            is ElementCallScreenEvent.SetMembershipFormat ->
                (controller as DefaultElementCallController).setMembershipFormat(event.format)

            is ElementCallScreenEvent.SetVideoCodec ->
                with((controller as DefaultElementCallController).storedPreferences) {
                    Timber.i("ElementCall: video codec ${event.codec} from the next join")
                    // The codec is stored by its enum name. As the log says, it is used from the
                    // next join rather than in the current call.
                    store.prefs.edit().putString("video_codec", event.codec.name).apply()
                    state.update { it.copy(videoCodec = event.codec) }
                }

            // Switch to room-state memberships and leave the call.
            ElementCallScreenEvent.UseRoomStateAndClose ->
                with(controller as DefaultElementCallController) {
                    // This runs the same steps as SetMembershipFormat(ROOM_STATE) followed by
                    // HangUp, in that order.
                    setMembershipFormat(MatrixRtcMembershipFormat.ROOM_STATE)
                    hangUp()
                }

            // The value is the slider position; clamp it, store it and apply it to the renderer.
            is ElementCallScreenEvent.SetSoundEffectsVolume ->
                with(controller as DefaultElementCallController) {
                    // The local copy allows the smart cast. Without a renderer the volume is
                    // neither stored nor applied.
                    val renderer = soundEffectRenderer
                    if (renderer != null) {
                        // Slider values outside 0..1 are clamped. For example, 1.3 becomes 1.0 and
                        // -0.2 becomes 0.0.
                        val applied = event.volume.coerceIn(0f, 1f)
                        storedPreferences.store.prefs.edit()
                            .putFloat("sound_effects_volume", applied.coerceIn(0f, 1f))
                            .apply()
                        storedPreferences.state.update { it.copy(soundEffectsVolume = applied) }
                        // Holding the renderer's monitor keeps the pruning and volume updates from
                        // interleaving with other code that locks the same renderer.
                        synchronized(renderer) {
                            renderer.volume = applied.coerceIn(0f, 1f)
                            // endsAtMs is compared with this value, so both must use the
                            // elapsedRealtime time base. That clock does not jump when the wall
                            // clock changes.
                            val now = SystemClock.elapsedRealtime()
                            // Drop finished streams, then move those still playing to the new level.
                            renderer.effectStreams.removeAll { it.endsAtMs <= now }
                            // Both channels of each remaining stream get the new level, for
                            // example 0.4 left and 0.4 right.
                            for (stream in renderer.effectStreams) {
                                renderer.soundPool.setVolume(stream.streamId, renderer.volume, renderer.volume)
                            }
                            // Reaction playback is given the same timestamp, so it judges against
                            // the same moment as the pruning above.
                            renderer.applyReactionVolume(now)
                        }
                    }
                }

            // One-shot preview at the current level.
            ElementCallScreenEvent.PlaySoundEffectsVolumeSample ->
                with(controller as DefaultElementCallController) {
                    // The stored level is logged as a rounded percentage. For example, 0.375 logs
                    // as 38 %.
                    Timber.i(
                        "ElementCall: sound effects volume ${(preferences.value.soundEffectsVolume * 100f).roundToInt()} %"
                    )
                    // The "generic" reaction serves as the sample. Nothing plays when there is no
                    // renderer.
                    soundEffectRenderer?.playReaction("generic")
                }

            // Not developer-gated.
            is ElementCallScreenEvent.SetVideoConstraints ->
                with(controller as DefaultElementCallController) {
                    // The member, kind and constraints are forwarded unchanged. The request is
                    // dropped when no call is live.
                    scope.launch {
                        call?.setVideoConstraints(
                            event.memberId,
                            event.kind,
                            event.constraints,
                        )
                    }
                }

            // Remembered on the controller and forwarded to the live session, if any.
            is ElementCallScreenEvent.SetComposedTiles ->
                with(controller as DefaultElementCallController) {
                    // The tiles are kept on the controller even without a live call. The live
                    // call's composedTiles value is set only if a call exists.
                    composedTiles = event.tileIds
                    call?.composedTiles?.value = event.tileIds
                }

            is ElementCallScreenEvent.SetDetailWindow ->
                with(controller as DefaultElementCallController) {
                    // As with composed tiles, the window is stored on the controller first and
                    // then pushed to the live call if there is one.
                    detailWindow = event.window
                    call?.setDetailWindow(event.window)
                }

            is ElementCallScreenEvent.SetPictureInPictureSource ->
                with(controller as DefaultElementCallController) {
                    // While picture-in-picture is showing, the source is frozen and events are
                    // dropped.
                    if (!_isInPictureInPicture.value) _pictureInPictureSource.value = event.source
                }

            // Only heroes currently in the list can be shown.
            is ElementCallScreenEvent.ShowHero ->
                if (event.tileId in heroes) spotlightMemory.shownHeroId = event.tileId

            // Tapping the tile being expanded returns to the spotlight.
            is ElementCallScreenEvent.ToggleFullscreen -> {
                // This cancels any pending stage tap, so its delayed task cannot act on the
                // fullscreen state changed here.
                pendingTap.cancel()
                // For example, with "a" fullscreen, tapping "a" exits to null, while tapping "b"
                // switches straight to "b".
                val exiting = fullscreenTileId.value == event.tileId
                fullscreenTileId.value = if (exiting) null else event.tileId
                // Either way the fullscreen chrome is hidden.
                isFullscreenChromeVisible.value = false
                // Only leaving fullscreen notifies the stage chrome; switching between tiles does
                // not.
                if (exiting) {
                    applyStageChrome(
                        stageChrome,
                        ElementCallChromeVisibility.Event.FullscreenEnded(isLandscape = false),
                    )
                }
            }

            ElementCallScreenEvent.ExitFullscreen -> {
                // Unlike ToggleFullscreen, this does not cancel a pending tap and does not check
                // which tile is shown.
                fullscreenTileId.value = null
                isFullscreenChromeVisible.value = false
                applyStageChrome(
                    stageChrome,
                    ElementCallChromeVisibility.Event.FullscreenEnded(isLandscape = false),
                )
            }

            // A second tap while the first is still pending cancels it.
            StageChromeEvent.TapStage -> {
                // While ringing, taps are ignored and neither timer is touched.
                if (!isRinging) {
                    // A tap always drops any pending scroll-idle return.
                    pendingReturn.cancel()
                    val pending = pendingTap.job
                    // The first tap starts tapStageTask. A second tap while it is still active
                    // cancels it instead of starting another.
                    if (pending?.isActive == true) {
                        pendingTap.cancel()
                    } else {
                        // The job is stored so that a later tap or ToggleFullscreen can cancel it.
                        pendingTap.job = chromeScope.launch {
                            tapStageTask(fullscreenTileId, isFullscreenChromeVisible, stageChrome)
                        }
                    }
                }
            }

            is StageChromeEvent.StageAppeared ->
                applyStageChrome(
                    stageChrome,
                    ElementCallChromeVisibility.Event.StageAppeared(event.isLandscape),
                )

            is StageChromeEvent.StageRotated -> {
                // Rotating closes any presented sheet before the chrome reacts to the new
                // orientation.
                presentedSheet.value = null
                applyStageChrome(
                    stageChrome,
                    ElementCallChromeVisibility.Event.Rotated(event.isLandscape),
                )
            }

            // Stopping the screen only closes the presented sheet and leaves the chrome state
            // unchanged.
            StageChromeEvent.ScreenStopped -> presentedSheet.value = null
            is StageChromeEvent.UserScrolled -> {
                // Any pending return task is cancelled before the scroll is applied to the chrome.
                pendingReturn.cancel()
                applyStageChrome(
                    stageChrome,
                    ElementCallChromeVisibility.Event.UserScrolled(event.towardEnd),
                )
            }
            // Only when the scroll hid the chrome.
            StageChromeEvent.ScrollIdle ->
                if (stageChrome.value.hiddenBy == ElementCallChromeVisibility.Reason.SCROLL) {
                    // The return timer restarts, so in a run of idle events only the last one's
                    // task survives.
                    pendingReturn.cancel()
                    pendingReturn.job = chromeScope.launch {
                        scrollIdleTask(stageChrome)
                    }
                }

            is StageChromeEvent.ScreenReaderChanged ->
                applyStageChrome(
                    stageChrome,
                    ElementCallChromeVisibility.Event.ScreenReader(event.isRunning),
                )

            // Remember the corner the own tile was moved to.
            is SmallCallEvent.MoveOwnTile ->
                spotlightMemory.ownTileCorner = event.corner

            ElementCallScreenEvent.ToggleScreenShare -> {
                // Any sheet is closed first, whichever way the share goes.
                presentedSheet.value = null
                // Stopping depends on the snapshot. Otherwise, including when the snapshot is
                // null, screen-capture permission is requested.
                if (current?.isScreenSharing == true) {
                    with(controller as DefaultElementCallController) {
                        scope.launch { stopScreenShare() }
                    }
                } else {
                    navigator.permissions.requestScreenCapture()
                }
            }
            ElementCallScreenEvent.ToggleMicrophoneMuted -> {
                // A null snapshot or an unmuted one gives true, so the toggle mutes. Only a
                // snapshot showing muted gives false.
                val muted = current?.isMicrophoneMuted != true
                with(controller as DefaultElementCallController) {
                    scope.launch { call?.setMicrophoneMuted(muted) }
                }
            }
            ElementCallScreenEvent.ToggleAudioTestTone -> {
                // As with the microphone, a null snapshot turns the tone on.
                val enabled = current?.isAudioTestToneEnabled != true
                with(controller as DefaultElementCallController) {
                    // Both flags are set synchronously, without a coroutine. With no call, nothing
                    // changes and nothing is logged.
                    call?.also { activeCall ->
                        // Reflect the toggle immediately.
                        activeCall._isAudioTestToneEnabled.value = enabled
                        activeCall.audioCapture.testTone.set(enabled)
                        Timber.i("MatrixRTC: audio test tone enabled=$enabled")
                    }
                }
            }

            // Route audio to the chosen device.
            is ElementCallScreenEvent.SelectAudioDevice ->
                with(controller as DefaultElementCallController) {
                    // The selection goes straight to the audio device controller, whether or not a
                    // call is live.
                    audioDeviceController.select(event.device)
                }

            ElementCallScreenEvent.Minimize -> {
                // The sheet is closed before the navigator minimizes.
                presentedSheet.value = null
                navigator.onMinimize()
            }

            // Requires an open call. Clears any earlier failure, then sends the request
            // from the controller scope.
            ElementCallScreenEvent.ToggleRaisedHand -> {
                presentedSheet.value = null
                // If there is no own tile or no raise time, raise is true. A recorded
                // handRaisedAtMs means the hand is lowered.
                val raise = current?.ownTile?.handRaisedAtMs == null
                with(controller as DefaultElementCallController) {
                    // This uses rtcCall, not call. Without it the event is dropped and any earlier
                    // failure stays visible.
                    rtcCall?.let { call ->
                        _state.update { it?.copy(handRequestFailure = null) }
                        // The failure was cleared synchronously before this launch, so a stale
                        // error is not shown while the request runs.
                        scope.launch { raiseHandTask(raise, call) }
                    }
                }
            }

            is ElementCallScreenEvent.Present -> presentedSheet.value = event.sheet
            ElementCallScreenEvent.DismissSheet -> presentedSheet.value = null

            // Sent through the live call; not persisted.
            is ElementCallScreenEvent.SendReaction ->
                with(controller as DefaultElementCallController) {
                    // Sending needs rtcCall. Without it nothing is sent, but the sheet still
                    // closes.
                    rtcCall?.let { call ->
                        scope.launch { sendReactionTask(call, event.kind) }
                    }
                    // Close the picker every time.
                    presentedSheet.value = null
                }

            ElementCallScreenEvent.DismissHandRequestFailure ->
                (controller as DefaultElementCallController)._state.update {
                    // Only the failure is cleared, and a null state stays null.
                    it?.copy(handRequestFailure = null)
                }

            // This hangs up directly and does not close any presented sheet here.
            ElementCallScreenEvent.HangUp ->
                (controller as DefaultElementCallController).hangUp()
        }
    }
}
