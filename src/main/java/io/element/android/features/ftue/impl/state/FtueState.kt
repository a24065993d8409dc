/*
 * DefaultFtueService stores seven session-scoped services, and its MetroFactory alias names a
 * merged factory that builds one of three unrelated types from the same seven providers. An
 * integer class id, fixed when the factory is built, picks the product. On each invoke, the
 * factory calls every provider once and casts each result to the type its position holds in the
 * chosen constructor, so the same provider slot means a different service for each id. Callers
 * receive Any and must cast it to the type their id builds.
 */
package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.home.impl.roomlist.RoomListDataSource
import io.element.android.features.home.impl.roomlist.RoomListRoomSummaryFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.preferences.impl.root.PreferencesRootPresenterInput12
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateTimeObserver
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import kotlinx.coroutines.CoroutineScope

/** Tracks which first-use steps the session still has to go through. */
class DefaultFtueService(
    val sdkIntProvider: DefaultBuildVersionSdkIntProvider,
    val sessionCoroutineScope: CoroutineScope,
    val analyticsService: AnalyticsService,
    val permissionStateProvider: DefaultPermissionStateProvider,
    val lockScreenService: DefaultLockScreenService,
    val sessionVerificationService: RustSessionVerificationService,
    val sessionPreferencesStore: DefaultSessionPreferencesStore,
) {
    /**
     * Lets code name the merged factory through the service's own type, as
     * DefaultFtueService.MetroFactory.
     */
    typealias MetroFactory = `DefaultFtueService$MetroFactory`
}

/**
 * Merged factory over seven providers: id 1 (the form without an id) builds the room list data
 * source, id 2 (create) PreferencesRootPresenter's twelfth input, any other id DefaultFtueService.
 */
class `DefaultFtueService$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val p5: Provider<*>,
    val p6: Provider<*>,
    val p7: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * Fixes the id to 1. The seven providers must therefore follow RoomListDataSource's
     * constructor order: the room list service first and the analytics service last.
     */
    constructor(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, p6: Provider<*>, p7: Provider<*>) :
        this(p1, p2, p3, p4, p5, p6, p7, 1)

    /**
     * Each call makes a new object of the chosen type. If a provider returns something that
     * doesn't fit its position's type, a ClassCastException is thrown here, at invoke, and not
     * when the factory is built.
     */
    override fun invoke(): Any = when (classId) {
        // Slots shift between branches. Here p5 must give the CoroutineScope, while the default
        // branch reads the scope from p2. One set of providers therefore suits only one id.
        1 -> RoomListDataSource(
            p1() as RustRoomListService,
            p2() as RoomListRoomSummaryFactory,
            p3() as CoroutineDispatchers,
            p4() as RustNotificationSettingsService,
            p5() as CoroutineScope,
            p6() as DefaultDateTimeObserver,
            p7() as AnalyticsService,
        )
        // In this branch p2 is the session verification service, which the default branch instead
        // takes from p6.
        2 -> PreferencesRootPresenterInput12(
            p1() as RustMatrixClient,
            p2() as RustSessionVerificationService,
            p3() as SnackbarDispatcher,
            p4() as DefaultIndicatorService,
            p5() as DefaultRageshakeFeatureAvailability,
            p6() as DefaultFeatureFlagService,
            p7() as DefaultSessionEnterpriseService,
        )
        else -> DefaultFtueService(
            p1() as DefaultBuildVersionSdkIntProvider,
            p2() as CoroutineScope,
            p3() as AnalyticsService,
            p4() as DefaultPermissionStateProvider,
            p5() as DefaultLockScreenService,
            p6() as RustSessionVerificationService,
            p7() as DefaultSessionPreferencesStore,
        )
    }

    /**
     * Offers the id-2 form as a factory function, in place of a constructor overload, because the
     * secondary constructor already takes the seven-provider signature.
     */
    companion object {
        /**
         * Exposes create as a static method for Java callers. It always yields a factory with id
         * 2.
         */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, p6: Provider<*>, p7: Provider<*>) =
            `DefaultFtueService$MetroFactory`(p1, p2, p3, p4, p5, p6, p7, 2)
    }
}
