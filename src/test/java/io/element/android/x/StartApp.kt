/*
 * Shares one show helper between two runs. The helper waits for Compose to go idle, prints the
 * unmerged semantics tree up to depth 100, then draws the window into a bitmap and saves it as a
 * PNG. start opens MainActivity directly. call first asks the app graph's call entry point to
 * start a call, then launches the intent Robolectric recorded for it.
 */
package io.element.android.x

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.element.android.call.ui.ElementCallActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the launcher activity under Robolectric, as the device would,
 * prints what its screen shows and writes target/start-screen.png; `call` opens the call screen
 * for a call started through the app's call entry point (target/call-screen.png).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * An empty compose rule attaches to whichever activity ActivityScenario launches, so
     * waitForIdle and onRoot work on both screens.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { show(it, "start-screen.png") }
    }

    @Test
    fun call() {
        val app = ApplicationProvider.getApplicationContext<ElementXApplication>()
        app.appGraph.defaultElementCallEntryPointProvider().startCall("@alice:example.org", "!room:example.org", "Team sync", false)
        // startCall launches an activity rather than returning one. Robolectric records the intent
        // on the application's shadow, and nextStartedActivity retrieves it, so the call screen
        // opens with the extras the entry point set.
        val intent = shadowOf(app).nextStartedActivity
        ActivityScenario.launch<ElementCallActivity>(intent).onActivity { show(it, "call-screen.png") }
    }

    private fun show(activity: Activity, fileName: String) {
        rule.waitForIdle()
        println("=== ${activity.javaClass.simpleName} shows:\n" + rule.onRoot(useUnmergedTree = true).printToString(maxDepth = 100))
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view reports a zero
        // width or height before layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist, or opening the stream throws.
        val png = File("target", fileName)
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${png.absolutePath}")
    }
}
