/*
 * Checks shared lambda classes against what they render, send or return, with Robolectric
 * supplying the Android context. The first test reads the screen, the second collects callback
 * values and return values, and the third checks that rememberCallSpotlightMemory keeps one memory
 * per controller within a composition.
 */
package io.element.android.call.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.element.android.call.api.PictureInPictureSource
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.call.impl.ElementCallOptions
import io.element.android.call.impl.ElementCallPreferencesStore
import io.element.android.call.impl.StoredElementCallPreferences
import io.element.android.features.location.impl.common.SendLiveLocationPermissions
import io.element.android.features.logout.impl.`LogoutEvent$Logout`
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The shared lambdas pick their body by id. */
@RunWith(AndroidJUnit4::class)
class CallLambdasTest {
    /**
     * Not annotated as a rule itself; the chain below wraps it so the activity is registered
     * before it launches.
     */
    private val rule = createComposeRule()

    /** The compose rule's host activity is not in the app's manifest: it is registered first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(rule)

    @Test
    fun `the composable lambdas render what their id picks`() {
        var clicks = 0
        rule.setContent {
            Column {
                // Only this lambda increments clicks, so the single click on Switch camera below
                // must reach it, giving a count of 1.
                ComposedContent(1, OnClickComposableLambda({ clicks++ }, Modifier, 0, 0))
                ComposedContent(2, OnClickComposableLambda({}, Modifier, 0, 2))
                // The two title-and-subtitle calls place their boolean before and after the
                // modifier; each is checked only by its subtitle appearing.
                ComposedContent(3, TitleAndSubtitleComposableLambda("Codec", "From the next join", Modifier, true, 0))
                ComposedContent(4, TitleAndSubtitleComposableLambda("Careful", "Can break calls", true, Modifier, 0))
                ComposedContent(5, FlagAndCallbackComposableLambda(false, { _: Any? -> }, 0, 0))
                ComposedContent(6, TwoButtonDialogComposableLambda({}, {}, 0, 0))
            }
        }
        rule.onNodeWithText("Switch camera").performClick()
        assertEquals(1, clicks)
        rule.onNodeWithText("⌫").assertExists()
        rule.onNodeWithText("From the next join").assertExists()
        rule.onNodeWithText("Can break calls").assertExists()
        rule.onNodeWithText("Preferences").assertExists()
        rule.onNodeWithText("Developer options").assertDoesNotExist()
        rule.onNodeWithText("Camera not allowed").assertExists()
    }

    @Test
    fun `the plain lambdas pick their value by id`() {
        val sent = mutableListOf<Any?>()
        // Each id sends one value through the callback, in call order, so sent lines up index by
        // index with the three expected values below.
        listOf(0, 1, 24).forEach { SendValueLambda(it, { e: Any? -> sent += e }).invoke() }
        assertEquals(listOf(ElementCallSettingsSheet.PREFERENCES, ElementCallSettingsSheet.DEVELOPER_OPTIONS, `LogoutEvent$Logout`(false)), sent)
        // Same id, two RecoveryState inputs: the lambda's result depends on its argument, not only
        // on 7.
        assertEquals(AsyncData.Success(true), SingleArgumentLambda(7)(RecoveryState.ENABLED))
        assertEquals(AsyncData.Loading<Boolean>(null), SingleArgumentLambda(7)(RecoveryState.WAITING_FOR_SYNC))
        val raised = RustRoomPermissions(RustRoomPermissions.PowerLevels(50, events = mapOf("m.beacon" to 100L)))
        assertEquals(SendLiveLocationPermissions(false, true), SingleArgumentLambda(29)(raised))

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The expected lists are read back from this same controller, so the assertions don't
        // depend on which codecs or reactions it happens to hold.
        val controller = DefaultElementCallController(app, ElementCallOptions(), StoredElementCallPreferences(ElementCallPreferencesStore(app.getSharedPreferences("l", 0))))
        // Id 1 prepends AUTO to the client's codecs: with codecs [X, Y] the result is [AUTO, X,
        // Y].
        assertEquals(listOf(MatrixRtcVideoCodec.AUTO) + controller.rtcClient.videoCodecs, ElementCallImmutableLists(controller, 1)())
        assertEquals(controller.reactionCatalogue, ElementCallImmutableLists(controller, 0)())

        // Only a null source records cleared, so seeing it last shows that dispose called the held
        // callback with null.
        val onSourceChange = mutableStateOf<(PictureInPictureSource?) -> Unit>({ sent += it ?: "cleared" })
        HeldStateDisposableEffectResult(onSourceChange, 0).dispose()
        assertEquals("cleared", sent.last())
    }

    @Test
    fun `one spotlight memory per controller`() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both controllers share one store, so a different memory for second comes from the
        // controller, not the preferences.
        val store = StoredElementCallPreferences(ElementCallPreferencesStore(app.getSharedPreferences("m", 0)))
        val first = DefaultElementCallController(app, ElementCallOptions(), store)
        val second = DefaultElementCallController(app, ElementCallOptions(), store)
        val memories = mutableListOf<CallSpotlightMemory>()
        val shown = mutableStateOf(true)
        rule.setContent {
            memories += CallSpotlightKt.rememberCallSpotlightMemory(first, androidx.compose.runtime.currentComposer, 0)
            // shown starts true, so this second call for first runs during composition and must
            // return the object at memories[0].
            if (shown.value) memories += CallSpotlightKt.rememberCallSpotlightMemory(first, androidx.compose.runtime.currentComposer, 0)
            memories += CallSpotlightKt.rememberCallSpotlightMemory(second, androidx.compose.runtime.currentComposer, 0)
        }
        assertSame(memories[0], memories[1])
        assertEquals(false, memories[0] === memories[2])
    }
}
