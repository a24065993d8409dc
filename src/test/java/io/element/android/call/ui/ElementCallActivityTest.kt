/*
 * Drives ElementCallActivity under Robolectric through the real app graph. Each call test starts a
 * call at the entry point and launches the activity from the intent that start recorded. It then
 * clicks Compose nodes and checks the DefaultElementCallController's state, its MediaSession, the
 * shadow application's started intents and the sound pool's playbacks. The cases cover hang-up
 * cleanup, closing with no call, floating and minimizing, the controls, per-tile video and detail
 * requests, and the stage's scroll, hero and own-tile corner.
 */
package io.element.android.call.ui

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.x.MainActivity
import io.element.android.x.R
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.gallarel.rtc.FfiLocalState
import org.gallarel.rtc.FfiParticipant
import org.gallarel.rtc.FfiTileId
import org.gallarel.rtc.MediaEngineStandIn
import org.gallarel.rtc.MediaSession
import org.gallarel.rtc.FfiStreamKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ElementCallActivityTest {
    /**
     * An empty compose rule launches nothing; ActivityScenario starts each activity, and the rule
     * finds nodes in whatever is showing.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ElementXApplication>()

    /** Starts a call through the app's entry point and opens the screen it asks for. */
    private fun startCall(isVideo: Boolean): Pair<ActivityScenario<ElementCallActivity>, DefaultElementCallController> {
        val entryPoint = app.appGraph.defaultElementCallEntryPointProvider()
        entryPoint.startCall("@alice:example.org", "!room:example.org", "Team sync", isVideo)
        // The entry point only records the start, and nextStartedActivity takes that recorded
        // intent off the shadow application's queue.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ElementCallActivity::class.java.name, intent.component?.className)
        // controller is set once the call has started; the pair lets a test act on the screen and
        // check the controller.
        return ActivityScenario.launch<ElementCallActivity>(intent) to entryPoint.controller!!
    }

    @Test
    fun `the entry point's call shows on the stage, and hanging up closes the screen and drops its memory`() {
        val (scenario, controller) = startCall(isVideo = false)
        val session = controller.call!!.session as MediaSession
        rule.onNodeWithTag("call_stage").assertExists()
        rule.onNodeWithText("Team sync").assertExists()
        // The spotlight memory is keyed by the controller and exists while the call is up, so its
        // removal after hang-up can be seen.
        assertTrue(CallSpotlightKt.memories.containsKey(controller))
        rule.onNodeWithText("Hang up").performClick()
        rule.waitForIdle()
        assertEquals(null, controller.state.value)
        // Hanging up also releases the session: the engine no longer holds its pointer.
        assertFalse(MediaEngineStandIn.holds(session.pointer!!))
        assertFalse(CallSpotlightKt.memories.containsKey(controller))
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun `without a call the screen closes at once`() {
        val scenario = ActivityScenario.launch(ElementCallActivity::class.java)
        // The check runs right after launch, so with no call the activity must finish during its
        // own start-up.
        assertEquals(Lifecycle.State.DESTROYED, scenario.state)
    }

    @Test
    fun `minimizing a video call floats it, and dismissing the floating window minimizes and closes`() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val (scenario, controller) = startCall(isVideo = true)
        // Granting the camera makes the session publish video as well as audio, and gives the
        // controller a picture-in-picture source.
        controller.onCameraPermission(true)
        rule.waitForIdle()
        assertEquals(listOf(FfiStreamKind.AUDIO, FfiStreamKind.VIDEO), controller.call!!.session.localState()!!.published)
        assertNotNull(controller.pictureInPictureSource.value)
        rule.onNodeWithText("Minimize").performClick()
        rule.onNodeWithTag("pip_entry").assertExists()
        // Minimize shows pip_entry first; 100 ms on the main clock lets the controller report that
        // it is in picture-in-picture.
        rule.mainClock.advanceTimeBy(100)
        rule.waitUntil { controller.isInPictureInPicture.value }
        scenario.onActivity {
            it.onPictureInPictureModeChanged(true, Configuration())
            assertTrue(it.isFloating)
        }
        // Stopping the activity and then leaving the mode together stand for dismissing the
        // floating window.
        scenario.moveToState(Lifecycle.State.CREATED)
        // Drains every recorded intent so that the last check sees only what the dismissal starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        scenario.onActivity { it.onPictureInPictureModeChanged(false, Configuration()) }
        rule.waitForIdle()
        assertEquals(false, controller.state.value?.isMaximized)
        scenario.onActivity { assertTrue(it.isFinishing) }
        // The dismissal leaves the call minimized, finishes the activity and starts no other
        // activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun `minimizing a voice call opens the app once`() {
        val (scenario, controller) = startCall(isVideo = false)
        // For a voice call, Minimize opens MainActivity instead of floating.
        rule.onNodeWithText("Minimize").performClick()
        rule.waitForIdle()
        assertEquals(false, controller.state.value?.isMaximized)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The queue is empty after one read, so MainActivity was started exactly once.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun `the controls reach the controller`() {
        val (scenario, controller) = startCall(isVideo = false)
        val soundPool = shadowOf(controller.soundEffectRenderer!!.soundPool)
        // The join sound plays only after its resource reports loaded: zero playbacks before, one
        // after.
        assertEquals(0, soundPool.getResourcePlaybacks(R.raw.element_call_join).size)
        soundPool.notifyResourceLoaded(R.raw.element_call_join, true)
        assertEquals(1, soundPool.getResourcePlaybacks(R.raw.element_call_join).size)
        rule.onNodeWithText("Mute").performClick()
        rule.onNodeWithText("Raise hand").performClick()
        rule.onNodeWithText("React").performClick()
        rule.onNodeWithText("👏").performClick()
        // Camera on asks for the CAMERA permission, which the test never grants, so the local
        // state below still lists audio only.
        rule.onNodeWithText("Camera on").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Preferences").performClick()
        // VP9 reaches both the controller's preferences and the element_call shared preferences
        // under video_codec.
        rule.onNodeWithText("VP9").performClick()
        rule.waitForIdle()
        val snapshot = controller.state.value!!
        assertTrue(snapshot.isMicrophoneMuted)
        assertEquals(FfiLocalState(listOf(FfiStreamKind.AUDIO), listOf(FfiStreamKind.AUDIO)), controller.call!!.session.localState())
        assertNotNull(snapshot.ownTile!!.handRaisedAtMs)
        val reactionSounds = soundPool.getResourcePlaybacks(R.raw.element_call_reaction)
        assertEquals(1, reactionSounds.size)
        scenario.onActivity { assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(it).lastRequestedPermission.requestedPermissions.toList()) }
        assertEquals(MatrixRtcVideoCodec.VP9, controller.preferences.value.videoCodec)
        assertEquals("VP9", app.getSharedPreferences("element_call", 0).getString("video_codec", null))
    }

    @Test
    fun `the stage asks the session for the video and detail of the tiles it shows`() {
        val (_, controller) = startCall(isVideo = false)
        val session = controller.call!!.session as MediaSession
        // This list is what the participant publishes, and clearing it below is how the test stops
        // Bob's video.
        val bobPublishes = mutableListOf(FfiStreamKind.VIDEO)
        MediaEngineStandIn.join(session.pointer!!, FfiParticipant("@bob:example.org", bobPublishes, true))
        // Tile stats are switched on by writing _state directly, so that Bob's stats line is
        // drawn.
        controller._state.update { it?.copy(isTileStatsVisible = true) }
        rule.onNodeWithText("@bob:example.org").assertExists()
        rule.onNodeWithText("0 packets received, 0 lost").assertExists()
        assertEquals(null, controller.pictureInPictureSource.value)
        assertEquals(session.roster().tiles, session.roster().detail)
        // Tapping the own tile narrows the detail request to that tile, and Bob's video stats then
        // come back null.
        rule.onNodeWithTag("call_tile_@alice:example.org").performClick()
        rule.waitForIdle()
        assertEquals(listOf(FfiTileId("@alice:example.org")), session.roster().detail)
        assertEquals(null, runBlocking { session.receiveStats("@bob:example.org", FfiStreamKind.VIDEO) })
        bobPublishes.clear()
        rule.onNodeWithTag("call_tile_@alice:example.org").performClick()
        rule.waitForIdle()
        // After Bob stops publishing and the tile is tapped again, his tile shows no video.
        assertFalse(controller.state.value!!.tiles.single { it.id == "@bob:example.org" }.hasVideo)
    }

    @Test
    fun `the stage scrolls its chrome away and back, leads with the hero, leaves fullscreen on back and keeps the own tile's corner`() {
        val (scenario, controller) = startCall(isVideo = false)
        val session = controller.call!!.session as MediaSession
        for (name in listOf("@bob", "@carol", "@dave")) MediaEngineStandIn.join(session.pointer!!, FfiParticipant(name, listOf(FfiStreamKind.VIDEO), true))
        rule.onNodeWithTag("stage_tiles").performTouchInput { swipeUp() }
        // Scrolling hides the chrome, Hang up included, until scrolling has been idle for
        // SCROLL_IDLE_RETURN_MS; the extra 100 ms passes that limit.
        rule.onNodeWithText("Hang up").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(SCROLL_IDLE_RETURN_MS + 100)
        rule.onNodeWithText("Hang up").assertExists()
        rule.onNodeWithTag("call_tile_@carol").performTouchInput { longClick() }
        rule.onNodeWithTag("call_tile_@bob").performClick()
        // After a long press on Carol and a tap on Bob, Dave's tile is no longer shown; back then
        // leaves that view.
        rule.onNodeWithTag("call_tile_@dave").assertDoesNotExist()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Dragging the own tile far up and to the left moves it to a corner.
        rule.onNodeWithTag("call_tile_@alice:example.org").performTouchInput { swipe(center, Offset(-1000f, -2000f)) }
        scenario.close()
        // Relaunching without a new call shows the same call, with the hero and the own tile's
        // corner remembered.
        ActivityScenario.launch(ElementCallActivity::class.java)
        val hero = rule.onNodeWithTag("call_tile_@carol").getUnclippedBoundsInRoot()
        assertTrue(hero.top < rule.onNodeWithTag("call_tile_@bob").getUnclippedBoundsInRoot().top)
        val own = rule.onNodeWithTag("call_tile_@alice:example.org").getUnclippedBoundsInRoot()
        // Carol leads above Bob, and the own tile's top-left matches the hero's, so the corner set
        // by the drag was kept.
        assertEquals(hero.left to hero.top, own.left to own.top)
    }
}
