/*
 * Declares the root presenter and a merged factory over five providers that builds one of five
 * types by classId, with RootPresenter as the fallback for any id without a branch. Every branch
 * calls all five providers, p1 to p5, and casts each result, so the providers must give the types
 * of the chosen branch. The companion's create overloads fix the id from their second argument's
 * static type. Ids 2 and 7 have no overload here and are reached only through the constructor.
 * RootNavStateFlowFactory declares no members.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.DefaultSessionObserver
import io.element.android.features.location.impl.live.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenterInput4
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.features.startchat.impl.root.StartChatPresenter
import io.element.android.features.startchat.impl.root.StartChatPresenterInput3
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterDay
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput1
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput2
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput4
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput5
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import kotlinx.coroutines.CoroutineScope

/** Makes the flow of the root navigation state. */
class RootNavStateFlowFactory

/** Presents the app's root state: crash and rageshake detection, app errors, analytics. */
class RootPresenter(
    val crashDetectionPresenter: UserProfilePresenter,
    val rageshakeDetectionPresenter: UserProfilePresenter,
    val appErrorStateService: DefaultAppErrorStateService,
    val analyticsService: AnalyticsService,
    val rustSdkMetadata: RustSdkMetadata,
) {
    /**
     * Lets code write RootPresenter.MetroFactory for the merged factory below.
     */
    typealias MetroFactory = `RootPresenter$MetroFactory`
}

/**
 * Merged factory over five providers: [classId] picks the product, and any id it doesn't list builds
 * RootPresenter. The create overloads fix the id by the type of their second parameter.
 */
class `RootPresenter$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val p5: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * Example: classId 5 has no branch, so it returns RootPresenter with p1 and p2 both cast to
     * UserProfilePresenter. Id 0 from create takes the same path. Each call builds a new object
     * and calls all five providers again.
     */
    override fun invoke(): Any = when (classId) {
        // Id 1 needs p5 to give a CoroutineScope. The first four providers feed the reporter,
        // crash store, screenshot holder and fourth input, in that order.
        1 -> BugReportPresenter(
            p1() as DefaultBugReporter,
            p2() as PreferencesCrashDataStore,
            p3() as DefaultScreenshotHolder,
            p4() as BugReportPresenterInput4,
            p5() as CoroutineScope,
        )
        // Id 2 reads the client, sharing coordinator, location store, clock and session observer,
        // in that order.
        2 -> DefaultActiveLiveLocationShareManager(
            p1() as RustMatrixClient,
            p2() as LiveLocationSharingCoordinator,
            p3() as LiveLocationStore,
            p4() as DefaultSystemClock,
            p5() as DefaultSessionObserver,
        )
        // Id 3 needs p1 to give the user list factory's Impl and p5 to give BuildMeta.
        3 -> StartChatPresenter(
            p1() as DefaultUserListPresenter.DefaultUserListFactory.Impl,
            p2() as MatrixUserRepository,
            p3() as StartChatPresenterInput3,
            p4() as DefaultStartDMAction,
            p5() as BuildMeta,
        )
        // Id 7 needs each provider to give the date formatter input for the same position, with p3
        // giving DefaultDateFormatterDay.
        7 -> DefaultDateFormatter(
            p1() as DefaultDateFormatterInput1,
            p2() as DefaultDateFormatterInput2,
            p3() as DefaultDateFormatterDay,
            p4() as DefaultDateFormatterInput4,
            p5() as DefaultDateFormatterInput5,
        )
        else -> RootPresenter(
            p1() as UserProfilePresenter,
            p2() as UserProfilePresenter,
            p3() as DefaultAppErrorStateService,
            p4() as AnalyticsService,
            p5() as RustSdkMetadata,
        )
    }

    /**
     * Every overload has a specific second-parameter type. A call with a plain Provider<*> second
     * argument matches none of them, so that case needs the constructor with an explicit id.
     */
    companion object {
        /** Id 0: RootPresenter, over the two merged presenters CommandParser.MetroFactory builds. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: CommandParser.MetroFactory, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>) =
            `RootPresenter$MetroFactory`(p1, p2, p3, p4, p5, 0)

        /** Id 1: BugReportPresenter. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: DefaultOAuthUrlParser.MetroFactory, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>) =
            `RootPresenter$MetroFactory`(p1, p2, p3, p4, p5, 1)

        /** Id 3: StartChatPresenter. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: SendQueues.MetroFactory, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>) =
            `RootPresenter$MetroFactory`(p1, p2, p3, p4, p5, 3)
    }
}
