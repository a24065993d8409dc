/*
 * Holds two merged factories, each building one of several types from the same set of providers,
 * chosen by an integer id. invoke runs a when over classId, calls only the providers that branch
 * needs, in argument order, casts each result and returns a new object as Any. An id with no
 * branch builds the class the factory is named after. The id is a val fixed at construction, so
 * one factory instance always builds the same type. Casts run only inside invoke, so a provider of
 * the wrong type fails with ClassCastException then, not when the factory is made.
 */
package io.element.android.appnav.intent

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenterInput1
import io.element.android.features.home.impl.roomlist.RoomListPresenterInput5
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.joinroom.impl.DefaultJoinRoom
import io.element.android.features.invite.impl.SeenInvitesStore
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticePresenter
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodePresenter
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.DefaultLocationServiceInput1
import io.element.android.features.lockscreen.impl.DefaultDeviceUnlockEntryPoint
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinPresenter
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinPresenterInput2
import io.element.android.features.login.impl.LocalNetworkPermissionGate
import io.element.android.features.login.impl.LoginModePresenter
import io.element.android.features.login.impl.RustMatrixAuthenticationService
import io.element.android.features.login.impl.SaveAccountProviderToHistory
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenterInput4
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.DefaultRoomAliasHelper
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteInput3
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.troubleshoot.PushRegistrationTest
import io.element.android.libraries.push.impl.troubleshoot.PushRegistrationTestInput4
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import kotlinx.coroutines.CoroutineScope

/** Finds the session a permalink belongs to. */
class DefaultPermalinkSessionResolver {
    /**
     * DefaultPermalinkSessionResolver takes no constructor values, so the factory's else branch
     * builds it without calling either provider.
     */
    typealias MetroFactory = `DefaultPermalinkSessionResolver$MetroFactory`
}

/**
 * Merged factory over one or two providers: [classId] picks the product, and any id it doesn't list
 * builds DefaultPermalinkSessionResolver.
 */
class `DefaultPermalinkSessionResolver$MetroFactory`(
    val dependency: Provider<*>,
    val sessionCoroutineScope: Provider<*>?,
    val classId: Int,
) : Factory<Any> {
    /** The form without an id builds the location service (id 1). */
    constructor(dependency: Provider<*>, sessionCoroutineScope: Provider<*>) : this(dependency, sessionCoroutineScope, 1)

    /**
     * Leaves sessionCoroutineScope null. Only id 1 reads it, through !!, so this form given id 1
     * throws NullPointerException on invoke, while every other id ignores the field.
     */
    constructor(dependency: Provider<*>, classId: Int) : this(dependency, null, classId)

    /**
     * Example: classId 8 calls dependency() once, casts the result to LinkNewDesktopHandler and
     * returns a new ScanQrCodePresenter. Ids 2, 3, 6 or 9 have no branch and return
     * DefaultPermalinkSessionResolver() without calling any provider. Each call builds a new
     * object.
     */
    override fun invoke(): Any = when (classId) {
        // dependency is called and cast before sessionCoroutineScope, so if the first cast fails
        // the scope provider is never called.
        1 -> DefaultLocationService(dependency() as DefaultLocationServiceInput1, sessionCoroutineScope!!() as CoroutineScope)
        4 -> ConfigureRoomPresenterInput1(dependency() as DefaultRoomAliasHelper)
        5 -> RoomListPresenterInput5(dependency() as RoomListSearchDataSource.Factory.Impl)
        7 -> DesktopNoticePresenter(dependency() as DefaultPermissionsPresenter.Factory.Impl)
        8 -> ScanQrCodePresenter(dependency() as LinkNewDesktopHandler)
        10 -> DefaultDeviceUnlockEntryPoint(dependency() as DeviceUnlockCallbackHolder)
        11 -> SetupPinPresenterInput2(dependency() as LockScreenConfig)
        else -> DefaultPermalinkSessionResolver()
    }
}

/** Resolves the intents the app is started with. */
class IntentResolver {
    /**
     * IntentResolver takes no constructor values, so the else branch of the factory below ignores
     * p1 to p4 entirely.
     */
    typealias MetroFactory = `IntentResolver$MetroFactory`
}

/**
 * Merged factory over four providers: [classId] picks the product, and any id it doesn't list builds
 * IntentResolver. The create overloads fix the id by their parameter types.
 */
class `IntentResolver$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * Branch arguments run p1 to p4 in order, and a failing cast stops the build at that point.
     * Ids 0, 1 and any above 7 return IntentResolver(). Example: the all-Provider create gives id
     * 7, so invoke returns DeveloperSettingsPresenterInput4 from p1() as Context, p2() as
     * RustMatrixClient and so on.
     */
    override fun invoke(): Any = when (classId) {
        2 -> DefaultAcceptInvite(p1() as RustMatrixClient, p2() as DefaultJoinRoom, p3() as DefaultNotificationDrawerManager, p4() as SeenInvitesStore)
        3 -> SetupPinPresenter(p1() as LockScreenConfig, p2() as SetupPinPresenterInput2, p3() as BuildMeta, p4() as DefaultPinCodeManager)
        4 -> LoginModePresenter(
            p1() as DefaultOAuthActionFlow,
            p2() as RustMatrixAuthenticationService,
            p3() as LocalNetworkPermissionGate,
            p4() as SaveAccountProviderToHistory,
        )
        // Set<*> checks only that p2 gives a Set. Its element type is erased, so elements of
        // another type pass here and fail only where they are used.
        5 -> PushRegistrationTest(p1() as UserId, p2() as Set<*>, p3() as CoroutineDispatchers, p4() as PushRegistrationTestInput4)
        6 -> TroubleshootTestSuite(p1() as UserId, p2() as Set<*>, p3() as TroubleshootTestSuiteInput3, p4() as AnalyticsService)
        7 -> DeveloperSettingsPresenterInput4(p1() as Context, p2() as RustMatrixClient, p3() as CoroutineDispatchers, p4() as AndroidFileSizeFormatter)
        else -> IntentResolver()
    }

    /**
     * The overloads differ only in which slot has a MetroFactory type, and Kotlin picks the most
     * specific one by static argument types. Plain Provider values in every slot select id 7, and
     * a DefaultScreenTracker.MetroFactory fourth argument selects id 5. A call matching two
     * specialised overloads at once does not compile because it is ambiguous.
     */
    companion object {
        /** Id 4: the login mode presenter, over a local network permission gate. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: DefaultLogoutUseCase.MetroFactory, p4: Provider<*>) =
            `IntentResolver$MetroFactory`(p1, p2, p3, p4, 4)

        /** Id 5: the push registration test. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: DefaultScreenTracker.MetroFactory) =
            `IntentResolver$MetroFactory`(p1, p2, p3, p4, 5)

        /** Id 6: the suite of notification troubleshooting tests. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: DefaultOAuthUrlParser.MetroFactory, p4: Provider<*>) =
            `IntentResolver$MetroFactory`(p1, p2, p3, p4, 6)

        /** Id 7: DeveloperSettingsPresenter's fourth input. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>) =
            `IntentResolver$MetroFactory`(p1, p2, p3, p4, 7)
    }
}
