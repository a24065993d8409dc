/*
 * Defines every request the call screen can make as one sealed hierarchy, so a single handler can
 * match them all. Plain toggles and actions are objects; requests that need data carry it, such as
 * tile ids, media constraints, a sheet or an audio device. Chrome and small-tile events are sealed
 * sub-interfaces, so the handler can route whole groups. CallSheet names the two sheets presented
 * over the stage.
 */
package io.element.android.call.ui

import android.media.AudioDeviceInfo
import io.element.android.call.api.PictureInPictureSource
import io.element.android.call.api.rtc.CallDetailWindow
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import org.gallarel.rtc.FfiMediaConstraints
import org.gallarel.rtc.FfiStreamKind

/** What the call screen asks for; [ElementCallScreenEventHandler] carries each one out. */
sealed interface ElementCallScreenEvent {
    data object ToggleCamera : ElementCallScreenEvent
    data object OpenAppSettings : ElementCallScreenEvent
    data object SwitchCamera : ElementCallScreenEvent
    data object ToggleTileStats : ElementCallScreenEvent
    data class ShowSettingsSheet(val sheet: ElementCallSettingsSheet) : ElementCallScreenEvent
    data object DismissSettingsSheet : ElementCallScreenEvent
    data class SetShowsReactions(val shows: Boolean) : ElementCallScreenEvent
    data class SetPlaysReactionSounds(val plays: Boolean) : ElementCallScreenEvent
    data class SetMembershipFormat(val format: MatrixRtcMembershipFormat) : ElementCallScreenEvent
    data class SetVideoCodec(val codec: MatrixRtcVideoCodec) : ElementCallScreenEvent
    data object UseRoomStateAndClose : ElementCallScreenEvent
    data class SetSoundEffectsVolume(val volume: Float) : ElementCallScreenEvent
    data object PlaySoundEffectsVolumeSample : ElementCallScreenEvent
    /**
     * Sets the media constraints for one member's stream kind; the stage sends one per remote
     * video tile whenever the shown tiles change.
     */
    data class SetVideoConstraints(
        val memberId: String,
        val kind: FfiStreamKind,
        val constraints: FfiMediaConstraints,
    ) : ElementCallScreenEvent
    /**
     * The ids of the tiles currently shown, in stage order with the hero first.
     */
    data class SetComposedTiles(val tileIds: List<String>) : ElementCallScreenEvent
    data class SetDetailWindow(val window: CallDetailWindow) : ElementCallScreenEvent
    /**
     * Null when the own video tile no longer gives a source.
     */
    data class SetPictureInPictureSource(val source: PictureInPictureSource?) : ElementCallScreenEvent
    /**
     * Sent on a long press of a tile with video.
     */
    data class ShowHero(val tileId: String) : ElementCallScreenEvent
    /**
     * Sent by a tile click; the same event applies whether the tile is fullscreen or not.
     */
    data class ToggleFullscreen(val tileId: String) : ElementCallScreenEvent
    /**
     * Sent by the back button while a tile is fullscreen.
     */
    data object ExitFullscreen : ElementCallScreenEvent
    data object ToggleScreenShare : ElementCallScreenEvent
    data object ToggleMicrophoneMuted : ElementCallScreenEvent
    data object ToggleAudioTestTone : ElementCallScreenEvent
    data class SelectAudioDevice(val device: AudioDeviceInfo) : ElementCallScreenEvent
    data object Minimize : ElementCallScreenEvent
    data object ToggleRaisedHand : ElementCallScreenEvent
    /**
     * Opens one of the sheets over the stage; DismissSheet closes it.
     */
    data class Present(val sheet: CallSheet) : ElementCallScreenEvent
    data object DismissSheet : ElementCallScreenEvent
    data class SendReaction(val kind: String) : ElementCallScreenEvent
    data object DismissHandRequestFailure : ElementCallScreenEvent
    data object HangUp : ElementCallScreenEvent
}

/** What the stage reports that shows or hides its chrome (top bar and controls). */
sealed interface StageChromeEvent : ElementCallScreenEvent {
    /**
     * A single tap on the stage outside any tile.
     */
    data object TapStage : StageChromeEvent
    data class StageAppeared(val isLandscape: Boolean) : StageChromeEvent
    data class StageRotated(val isLandscape: Boolean) : StageChromeEvent
    data object ScreenStopped : StageChromeEvent
    /**
     * Sent while scrolling, and only when the scroll position has moved.
     */
    data class UserScrolled(val towardEnd: Boolean) : StageChromeEvent
    data object ScrollIdle : StageChromeEvent
    /**
     * Whether touch exploration is on, sent once at start and on each change.
     */
    data class ScreenReaderChanged(val isRunning: Boolean) : StageChromeEvent
}

/** What the small own tile over the stage reports. */
sealed interface SmallCallEvent : ElementCallScreenEvent {
    /**
     * The corner nearest to where the small own tile was dropped.
     */
    data class MoveOwnTile(val corner: ElementCallOwnTileCorner) : SmallCallEvent
}

/** The sheets presented over the stage. */
enum class CallSheet { REACTIONS, AUDIO_DEVICES }
