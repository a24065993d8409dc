/*
 * Sends one event at a time to an ElementCallScreenEventHandler built over a started
 * DefaultElementCallController. Each rule is then checked by reading the controller, its shared
 * preferences file and the mutable states the handler writes. The sheet, chrome and scope fields
 * are shared by every handler built within one test, so a second handler sees what the first
 * wrote; the other handler inputs are fresh or empty each time.
 */
package io.element.android.call.ui

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.element.android.call.api.PictureInPictureSource
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.call.impl.ElementCallOptions
import io.element.android.call.impl.ElementCallPreferencesStore
import io.element.android.call.impl.StoredElementCallPreferences
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.test.TestScope
import org.gallarel.rtc.MediaEngineStandIn
import org.gallarel.rtc.MediaSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The screen's rules, through the real handler and controller. */
@RunWith(AndroidJUnit4::class)
class ElementCallScreenRulesTest {
    private val app = ApplicationProvider.getApplicationContext<ElementXApplication>()
    /**
     * The handler launches its delayed chrome work in this scope, and the tap test advances the
     * scope's scheduler by hand.
     */
    private val chromeScope = TestScope()
    private val settingsSheet = mutableStateOf<ElementCallSettingsSheet?>(null)
    /**
     * Starts at the default visibility, which the tap test expects to still be visible after a
     * cancelled tap.
     */
    private val stageChrome = mutableStateOf(ElementCallChromeVisibility())

    private fun controller(isDeveloperModeEnabled: Boolean = false) = DefaultElementCallController(
        app,
        ElementCallOptions(isDeveloperModeEnabled),
        StoredElementCallPreferences(ElementCallPreferencesStore(app.getSharedPreferences("rules", 0))),
    ).apply { start("!room:example.org", "Room", hasVideo = true, MediaSession(MediaEngineStandIn.open("@me:example.org"))) }

    /**
     * The handler takes controller.state.value when it is built, so each handler is made after its
     * controller has started.
     */
    private fun handler(controller: DefaultElementCallController) = ElementCallScreenEventHandler(
        controller, controller.state.value, ElementCallNavigator(ElementCallPermissions({}, {}), {}, {}), emptyList(),
        CallSpotlightMemory(null, null, emptyList(), null, ElementCallOwnTileCorner.Initial, null), JobRef(), false, JobRef(),
        chromeScope, settingsSheet, mutableStateOf(null), mutableStateOf(false), stageChrome, mutableStateOf(null),
    )

    @Test
    fun `the sound effects volume is clamped to 0 to 1 before it is stored and applied`() {
        val controller = controller()
        // 1.3 lies above the range, so it is clamped to 1, and that same value reaches the
        // preferences, the sound renderer and the stored float.
        handler(controller)(ElementCallScreenEvent.SetSoundEffectsVolume(1.3f))
        assertEquals(1f, controller.preferences.value.soundEffectsVolume)
        assertEquals(1f, controller.soundEffectRenderer!!.volume)
        assertEquals(1f, app.getSharedPreferences("rules", 0).getFloat("sound_effects_volume", -1f))
    }

    @Test
    fun `the developer sheet opens only in developer mode`() {
        // Without developer mode the request is dropped and the sheet stays null.
        handler(controller())(ElementCallScreenEvent.ShowSettingsSheet(ElementCallSettingsSheet.DEVELOPER_OPTIONS))
        assertEquals(null, settingsSheet.value)
        handler(controller(isDeveloperModeEnabled = true))(ElementCallScreenEvent.ShowSettingsSheet(ElementCallSettingsSheet.DEVELOPER_OPTIONS))
        assertEquals(ElementCallSettingsSheet.DEVELOPER_OPTIONS, settingsSheet.value)
    }

    @Test
    fun `a second stage tap cancels the first, a third starts again`() {
        val handler = handler(controller())
        handler(StageChromeEvent.TapStage)
        // The second tap within STAGE_TAP_DELAY_MS cancels the first one's pending change, so
        // after the delay the chrome is still visible.
        handler(StageChromeEvent.TapStage)
        chromeScope.testScheduler.advanceTimeBy(STAGE_TAP_DELAY_MS + 1)
        assertEquals(true, stageChrome.value.isVisible)
        // A lone third tap runs to its end and hides the chrome, with TAP as the reason.
        handler(StageChromeEvent.TapStage)
        chromeScope.testScheduler.advanceTimeBy(STAGE_TAP_DELAY_MS + 1)
        assertEquals(ElementCallChromeVisibility.Reason.TAP, stageChrome.value.hiddenBy)
    }

    @Test
    fun `picture-in-picture source changes are ignored while floating`() {
        val controller = controller()
        val source = PictureInPictureSource(0, 0, 320, 240)
        controller.setInPictureInPicture(true)
        // While floating, the new source is dropped; after leaving picture-in-picture, the same
        // event is applied.
        handler(controller)(ElementCallScreenEvent.SetPictureInPictureSource(source))
        assertEquals(null, controller.pictureInPictureSource.value)
        controller.setInPictureInPicture(false)
        handler(controller)(ElementCallScreenEvent.SetPictureInPictureSource(source))
        assertEquals(source, controller.pictureInPictureSource.value)
    }
}
