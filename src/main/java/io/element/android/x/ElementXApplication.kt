package io.element.android.x

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import io.element.android.call.api.ElementCallController
import io.element.android.call.ui.ElementCallActivity
import io.element.android.x.di.AppGraph

/**
 * The app: builds the app graph on start; every screen reads its dependencies from it. It hosts the
 * call screen with the call its entry point started.
 */
class ElementXApplication : Application(), ElementCallActivity.Host {
    lateinit var appGraph: AppGraph.Impl
        private set

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
    }

    override val elementCallController: ElementCallController?
        get() = appGraph.defaultElementCallEntryPointProvider().controller

    @Composable
    override fun CallScreenContent(content: @Composable () -> Unit) {
        MaterialTheme(content = content)
    }

    override fun leaveCallScreenIntent(context: Context): Intent =
        Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The call shows on its screen again. */
    override fun onCallActivityCreated(controller: ElementCallController, activity: ElementCallActivity) {
        controller.setMaximized(true)
    }
}
