/*
 * Declares the bug report flow and screen. The flow node holds an entry point for viewing folders,
 * and the screen node holds its presenter and a bug reporter. The presenter combines the reporter,
 * crash data, the held screenshot, a nested input and an app scope.
 */
package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.viewfolder.impl.DefaultViewFolderEntryPoint
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.CoroutineScope

class DefaultBugReportEntryPoint

/** The bug report flow; it can browse the app's log folder. */
class BugReportFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val viewFolderEntryPoint: DefaultViewFolderEntryPoint) :
    Node(buildContext, plugins = plugins)

class BugReportNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: BugReportPresenter, val bugReporter: DefaultBugReporter) :
    Node(buildContext, plugins = plugins)

/**
 * Its scope is named for the app, while the settings presenters in this program take one named for
 * the session.
 */
class BugReportPresenter(
    val bugReporter: DefaultBugReporter,
    val crashDataStore: PreferencesCrashDataStore,
    val screenshotHolder: DefaultScreenshotHolder,
    val input4: BugReportPresenterInput4,
    val appCoroutineScope: CoroutineScope,
)

// BugReportPresenter's fourth input and that input's own input, built from what their factories
// pass.
class BugReportPresenterInput4(val input1: BugReportPresenterInput4Input1)

/**
 * Two levels down, the enterprise service and session store reach the presenter only through
 * input4.input1.
 */
class BugReportPresenterInput4Input1(val enterpriseService: DefaultEnterpriseService, val sessionStore: DatabaseSessionStore)
