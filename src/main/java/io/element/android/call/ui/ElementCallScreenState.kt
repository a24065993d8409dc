package io.element.android.call.ui

import androidx.compose.runtime.MutableState
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.impl.ElementCallPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** What the call screen shows. */
data class ElementCallScreenState(
    val call: ElementCallSnapshot,
    val preferences: ElementCallPreferences,
    val isDeveloperModeEnabled: Boolean,
    val settingsSheet: ElementCallSettingsSheet?,
    val presentedSheet: CallSheet?,
    val fullscreenTileId: String?,
    val isFullscreenChromeVisible: Boolean,
    val chrome: ElementCallChromeVisibility,
    val isFloating: Boolean,
    val eventSink: (ElementCallScreenEvent) -> Unit,
)

/** Where the screen's own actions lead: permission requests, the app settings, minimizing. */
class ElementCallNavigator(
    val permissions: ElementCallPermissions,
    val onOpenAppSettings: () -> Unit,
    val onMinimize: () -> Unit,
)

class ElementCallPermissions(val requestCamera: () -> Unit, val requestScreenCapture: () -> Unit)

/** A delayed task of the screen that a later event may cancel. */
class JobRef {
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }
}

/** Where the small own tile sits over the stage. */
enum class ElementCallOwnTileCorner {
    TopStart, TopEnd, BottomStart, BottomEnd;

    companion object {
        @JvmField
        val Initial = BottomEnd
    }
}

/** What the stage remembers of one call across compositions (leaving and entering picture-in-picture). */
class CallSpotlightMemory(
    var shownHeroId: String?,
    var fullscreenTileId: String?,
    var heroOrder: List<String>,
    var scrolledToTileId: String?,
    var ownTileCorner: ElementCallOwnTileCorner,
    var lastSpeakerId: String?,
)

/** Whether the stage chrome shows, and what hid it. */
data class ElementCallChromeVisibility(
    val hiddenBy: Reason? = null,
    val isLandscape: Boolean = false,
    val isScreenReaderRunning: Boolean = false,
) {
    val isVisible: Boolean get() = hiddenBy == null

    enum class Reason { TAP, SCROLL }

    sealed interface Event {
        data class StageAppeared(val isLandscape: Boolean) : Event
        data class Rotated(val isLandscape: Boolean) : Event
        data class FullscreenEnded(val isLandscape: Boolean) : Event
        data class UserScrolled(val towardEnd: Boolean) : Event
        data class ScreenReader(val isRunning: Boolean) : Event
    }

    /** The chrome after [event]; with a screen reader running it never hides. */
    fun on(event: Event): ElementCallChromeVisibility = when (event) {
        is Event.StageAppeared -> copy(hiddenBy = null, isLandscape = event.isLandscape)
        is Event.Rotated -> copy(hiddenBy = null, isLandscape = event.isLandscape)
        is Event.FullscreenEnded -> copy(hiddenBy = null, isLandscape = event.isLandscape)
        is Event.UserScrolled -> copy(hiddenBy = if (event.towardEnd && !isScreenReaderRunning) Reason.SCROLL else null)
        is Event.ScreenReader -> copy(isScreenReaderRunning = event.isRunning, hiddenBy = if (event.isRunning) null else hiddenBy)
    }
}

fun applyStageChrome(stageChrome: MutableState<ElementCallChromeVisibility>, event: ElementCallChromeVisibility.Event) {
    stageChrome.value = stageChrome.value.on(event)
}

/** How long a stage tap waits for a second tap, which cancels it. */
const val STAGE_TAP_DELAY_MS = 300L

/** How long the chrome a scroll hid stays hidden once scrolling stops. */
const val SCROLL_IDLE_RETURN_MS = 2_000L

/** A single stage tap: toggles the fullscreen chrome on a fullscreen tile, else the stage chrome. */
suspend fun tapStageTask(
    fullscreenTileId: MutableState<String?>,
    isFullscreenChromeVisible: MutableState<Boolean>,
    stageChrome: MutableState<ElementCallChromeVisibility>,
) {
    delay(STAGE_TAP_DELAY_MS)
    if (fullscreenTileId.value != null) {
        isFullscreenChromeVisible.value = !isFullscreenChromeVisible.value
    } else {
        val chrome = stageChrome.value
        stageChrome.value = when {
            chrome.isScreenReaderRunning -> chrome
            chrome.isVisible -> chrome.copy(hiddenBy = ElementCallChromeVisibility.Reason.TAP)
            else -> chrome.copy(hiddenBy = null)
        }
    }
}

/** Brings back the chrome a scroll hid, once scrolling has stopped for a while. */
suspend fun scrollIdleTask(stageChrome: MutableState<ElementCallChromeVisibility>) {
    delay(SCROLL_IDLE_RETURN_MS)
    if (stageChrome.value.hiddenBy == ElementCallChromeVisibility.Reason.SCROLL) {
        stageChrome.value = stageChrome.value.copy(hiddenBy = null)
    }
}
