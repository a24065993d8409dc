package io.element.android.call.ui

import android.app.KeyguardManager
import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Choreographer
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import io.element.android.call.api.ElementCallController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * The call screen, driven by the host's [ElementCallController]. A video call floats in
 * picture-in-picture when minimized.
 */
class ElementCallActivity : ComponentActivity() {
    /**
     * The call wiring this screen renders, registered by the host's `Application`.
     */
    interface Host {
        /**
         * The call wiring to render the screen with, or null when no call's wiring is
         * registered (nothing to drive this screen with).
         */
        val elementCallController: ElementCallController?

        /**
         * Wraps [content], the call screen, in the host's own composition.
         */
        @Composable
        fun CallScreenContent(content: @Composable () -> Unit)

        /**
         * The intent opening the app when leaving the call screen with the call still running.
         */
        fun leaveCallScreenIntent(context: Context): Intent

        /**
         * Notifies the host that this screen is now driving [controller].
         */
        fun onCallActivityCreated(
            controller: ElementCallController,
            activity: ElementCallActivity,
        )
    }

    /** The host wiring behind this screen. */
    private lateinit var host: Host

    /** The call wiring this screen drives. */
    private lateinit var controller: ElementCallController

    // Whether the window is in picture-in-picture.
    var isFloating by mutableStateOf(false)
        private set

    // Set when the window is about to be put in picture-in-picture so the content can
    // hide its controls during the animation.
    var isLeavingForPictureInPicture by mutableStateOf(false)
        private set

    /** Awaited before entering picture-in-picture from a grown entry source; cleared on the next picture-in-picture change. */
    var pictureInPictureShown: CompletableDeferred<Unit>? = null
        private set

    /** Whether the app is to be opened once the window floats in picture-in-picture. */
    private var isLeavingForAppInPictureInPicture = false

    /**
     * Closes at once without a host or a running call; otherwise stores the wiring, shows over the
     * lock screen and closes with the call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = application as? Host
        val controller = host?.elementCallController
        // With no host or no running call there is nothing to render, so the screen closes before
        // any wiring is stored.
        if (host == null || controller?.state?.value == null) {
            Timber.w("ElementCall: call screen opened with ${if (host == null) "no host" else "no call"}")
            close()
            return
        }
        this.host = host
        this.controller = controller
        enableEdgeToEdge()
        // Show the call screen over the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        host.onCallActivityCreated(controller, this)

        addOnPictureInPictureModeChangedListener { info ->
            val isInPipMode = info.isInPictureInPictureMode
            isFloating = isInPipMode
            isLeavingForPictureInPicture = false
            // A pending entry source is only ever for the screen's next picture-in-picture entry.
            pictureInPictureShown = null
            controller.setInPictureInPicture(isInPipMode)
            // The app opens once the call is floating.
            if (isInPipMode && isLeavingForAppInPictureInPicture) {
                isLeavingForAppInPictureInPicture = false
                startActivity(host.leaveCallScreenIntent(this))
            }
            // Only a dismissed floating window lands here stopped, with the state at CREATED;
            // expanding it back resumes the screen instead, so an expanded window is not closed.
            if (!isInPipMode && lifecycle.currentState == Lifecycle.State.CREATED) {
                // Picture-in-picture was dismissed: carry on with the call minimized.
                Timber.d("ElementCall: picture-in-picture dismissed, the call carries on minimized")
                controller.setMaximized(false)
                close()
            }
        }
        // From Android 12 the system may take the window to picture-in-picture on leaving.
        addOnUserLeaveHintListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                controller.shouldEnterPictureInPicture.value) {
                isLeavingForPictureInPicture = true
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15 reports the picture-in-picture transition start, so the controls hide for
            // that path as well.
            addOnPictureInPictureUiStateChangedListener { uiState ->
                if (uiState.isTransitioningToPip) isLeavingForPictureInPicture = true
            }
        }
        // Back in front: no leave is pending any more.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) isLeavingForPictureInPicture = false
        })

        // The call having ended ends this screen.
        lifecycleScope.launch {
            controller.state.first { it == null }
            Timber.d("ElementCall: call over, closing the call screen")
            // Drops the spotlight memory kept for this call.
            CallSpotlightKt.memories.remove(controller)
            close()
        }

        // The call minimized elsewhere leaves this screen for the app.
        lifecycleScope.launch {
            controller.state.first { it?.isMaximized == false }
            // A screen already closing, for instance after a minimize that closed it, must not
            // open the app a second time.
            if (!isFinishing) {
                leaveForApp()
            }
        }

        setContent {
            host.CallScreenContent {
                CallStage(controller, this@ElementCallActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The floating window goes away with this screen.
        if (::controller.isInitialized && controller.isInPictureInPicture.value && !isChangingConfigurations) {
            controller.setInPictureInPicture(false)
        }
    }

    /**
     * Closes the screen, clearing the task when this is its root so it vanishes from
     * the recents too.
     */
    private fun close() {
        // finishAndRemoveTask also drops the task from the recents; a screen above other
        // activities only finishes.
        if (isTaskRoot) finishAndRemoveTask() else finish()
    }

    /**
     * Minimizes the call, leaving it running in the background.
     */
    fun minimize() {
        val keyguardManager = getSystemService(KeyguardManager::class.java)
        // A missing keyguard service counts as unlocked.
        if (keyguardManager?.isKeyguardLocked != true) {
            minimizeUnlocked()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Unlock first, then minimize.
            keyguardManager.requestDismissKeyguard(
                this,
                object : KeyguardManager.KeyguardDismissCallback() {
                    // Only a successful unlock minimizes; a cancelled unlock leaves the call
                    // maximized on this screen.
                    override fun onDismissSucceeded() {
                        minimizeUnlocked()
                    }
                },
            )
        } else {
            // No unlock request below Android O: minimize and close in place.
            controller.setMaximized(false)
            close()
        }
    }

    /**
     * Minimizes once the device is unlocked: a video call floats in picture-in-picture, otherwise
     * the call is minimized and the screen leaves for the app.
     */
    private fun minimizeUnlocked() {
        val snapshot = controller.state.value
        if (snapshot == null) {
            close()
            return
        }
        // Only a video call floats in picture-in-picture; otherwise leave for the app with the
        // call minimized.
        if (!snapshot.hasVideo ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            !packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            controller.setMaximized(false)
            leaveForApp()
            return
        }
        val decorView = window.decorView
        // Absent when there is no video rectangle to grow the entry from.
        val entry = controller.pictureInPictureSource.value?.grownToFill(decorView.width, decorView.height)
        // Null when there is no grown entry, so the coroutine below enters picture-in-picture
        // without waiting.
        val opened = CompletableDeferred<Unit>().takeIf { entry != null }
        pictureInPictureShown = opened
        // Set before the wait so the content can render the entry source that completes
        // [pictureInPictureShown].
        if (entry != null) controller._pictureInPictureEntry.value = entry
        lifecycle.coroutineScope.launch {
            // Give the entry source up to half a second to show, then two more frames to draw.
            if (opened != null) {
                // The entry source showing completes this; after 500 ms the entry goes ahead
                // anyway, and a picture-in-picture change clears it first.
                withTimeoutOrNull(500) { opened.await() }
                // Two frames let the shown entry source reach the screen before the system
                // captures it for the animation.
                repeat(2) { awaitFrame() }
            }
            if (enterPictureInPicture()) {
                controller.setInPictureInPicture(true)
                // Nothing sits behind a task root, so the app is opened from the
                // picture-in-picture listener once the window is floating rather than now.
                isLeavingForAppInPictureInPicture = isTaskRoot
            } else {
                // A refused entry must not leave the grown entry source on screen.
                controller._pictureInPictureEntry.value = null
                controller.setMaximized(false)
                leaveForApp()
            }
        }
    }

    /**
     * Leaves the call screen for the app, opening the app first when nothing is behind
     * this screen.
     */
    private fun leaveForApp() {
        // Stop the system from taking the window to picture-in-picture on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without this, an auto-enter setting could still float the window while the screen is
            // closing.
            setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(false).build())
        }
        if (isTaskRoot) {
            startActivity(host.leaveCallScreenIntent(this))
        }
        close()
    }

    /** Opens the OS app settings, asking for an unlock first on a locked device. */
    fun openAppSettings() {
        val keyguardManager = getSystemService(KeyguardManager::class.java)
        // Below Android O there is no unlock request, so settings open even on a locked device.
        if (keyguardManager?.isKeyguardLocked != true || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            openAppSettingsUnlocked()
        } else {
            keyguardManager.requestDismissKeyguard(
                this,
                object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissSucceeded() {
                        openAppSettingsUnlocked()
                    }
                },
            )
        }
    }

    /**
     * Shows the OS app details settings, falling back to the settings home.
     */
    private fun openAppSettingsUnlocked() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "ElementCall: no app details settings, opening the settings")
            try {
                startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "ElementCall: no settings to open")
            }
        }
    }

    /**
     * Suspends until the next frame is drawn; cancelling drops the pending frame callback so it
     * never resumes a dead continuation.
     */
    private suspend fun awaitFrame() = suspendCancellableCoroutine { cont ->
        val callback = Choreographer.FrameCallback { cont.resume(Unit) }
        Choreographer.getInstance().postFrameCallback(callback)
        cont.invokeOnCancellation {
            Choreographer.getInstance().removeFrameCallback(callback)
        }
    }

    /**
     * Enters picture-in-picture, showing the current call. Returns whether it was entered.
     */
    fun enterPictureInPicture(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        } catch (e: IllegalStateException) {
            // Android throws when the window cannot be picture-in-picture.
            Timber.w(e, "ElementCall: picture-in-picture refused")
            false
        }
    }

    companion object
}
