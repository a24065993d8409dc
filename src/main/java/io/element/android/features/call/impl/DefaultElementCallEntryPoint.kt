package io.element.android.features.call.impl

import android.content.Context
import android.content.Intent
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.call.impl.ElementCallOptions
import io.element.android.call.impl.ElementCallPreferencesStore
import io.element.android.call.impl.StoredElementCallPreferences
import io.element.android.call.ui.ElementCallActivity
import org.gallarel.rtc.MediaSessionInterface

/**
 * The app's way into a call: starts it over a media session that [openMediaSession] opens for the
 * signed-in user's id, or rejoins the running one, and opens the call screen.
 */
class DefaultElementCallEntryPoint(
    private val context: Context,
    private val openMediaSession: (String) -> MediaSessionInterface,
) {
    private val preferences by lazy {
        StoredElementCallPreferences(ElementCallPreferencesStore(context.getSharedPreferences("element_call", Context.MODE_PRIVATE)))
    }

    /** The controller of the last call started; its state is null once that call ended. */
    var controller: DefaultElementCallController? = null
        private set

    /** Starts or rejoins the call in [roomId] as [userId], the signed-in user (the session id). */
    fun startCall(userId: String, roomId: String, roomName: String, isVideo: Boolean, options: ElementCallOptions = ElementCallOptions()) {
        if (controller?.state?.value == null) {
            controller = DefaultElementCallController(context, options, preferences).also { it.start(roomId, roomName, isVideo, openMediaSession(userId)) }
        }
        context.startActivity(Intent(context, ElementCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
