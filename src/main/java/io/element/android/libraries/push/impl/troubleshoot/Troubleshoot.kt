/*
 * Defines the notification troubleshooting tests and their inputs, along with merged factories
 * that also build unrelated products taking the same number of providers. Each merged factory
 * stores untyped providers and a classId. Invoke switches on the id, calls the providers in the
 * constructor's parameter order, casts each result and returns a new object, so a provider of the
 * wrong type fails only when invoke runs. Ids the when does not list fall through to the factory's
 * own test class. The companion create functions fix particular ids; the other listed ids are
 * reached only by calling a constructor directly.
 */
package io.element.android.libraries.push.impl.troubleshoot

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsPresenter
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.permissions.impl.AndroidPermissionActions
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.impl.DefaultPushClientSecret
import io.element.android.libraries.push.impl.DiagnosticPushHandler
import io.element.android.libraries.push.impl.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.push.impl.notifications.DefaultNotificationCreator
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.push.impl.notifications.NotificationClickHandler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsRoomListStateWatcher
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import kotlinx.coroutines.CoroutineScope

/** Checks that the push provider in use is set up. */
class CurrentPushProviderTest(val pushService: PushService, val sessionId: String, val stringProvider: AndroidStringProvider)

/** Checks that the app can show a notification. */
class NotificationTest(
    val sessionId: UserId,
    val notificationCreator: DefaultNotificationCreator,
    val notificationDisplayer: DefaultNotificationDisplayer,
    val notificationClickHandler: NotificationClickHandler,
    val stringProvider: AndroidStringProvider,
    val enterpriseService: DefaultEnterpriseService,
) {
    /**
     * Lets the graph name the merged factory as NotificationTest.MetroFactory.
     */
    typealias MetroFactory = `NotificationTest$MetroFactory`
}

/**
 * Merged factory over six providers: [classId] picks the product, and any id it doesn't list builds
 * NotificationTest. The create overloads fix the id by their parameter types.
 */
class `NotificationTest$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val p5: Provider<*>,
    val p6: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * Each provider is called once per invoke, in order p1 to p6, and nothing is cached, so the
     * providers decide whether instances are shared. Ids 0, 2 and any other unlisted value build
     * NotificationTest, which reads p1 as the session id and p6 as the enterprise service.
     */
    override fun invoke(): Any = when (classId) {
        // For id 1, p2 must yield the rageshake preferences presenter. The create overload for
        // this id types p2 as LabsPresenter.MetroFactory, so a provider of another product
        // compiles but fails this cast.
        1 -> AppDeveloperSettingsPresenter(
            p1() as DefaultFeatureFlagService,
            p2() as DefaultRageshakePreferencesPresenter,
            p3() as DefaultAppPreferencesStore,
            p4() as BuildMeta,
            p5() as AndroidClipboardHelper,
            p6() as AndroidToastHelper,
        )
        // No create overload produces id 3. Callers must pass 3 to the constructor, with p3
        // yielding the room list service and p5 a coroutine scope.
        3 -> DefaultAnalyticsRoomListStateWatcher(
            p1() as DefaultAppForegroundStateService,
            p2() as NetworkMonitor,
            p3() as RustRoomListService,
            p4() as AnalyticsService,
            p5() as CoroutineScope,
            p6() as CoroutineDispatchers,
        )
        else -> NotificationTest(
            p1() as UserId,
            p2() as DefaultNotificationCreator,
            p3() as DefaultNotificationDisplayer,
            p4() as NotificationClickHandler,
            p5() as AndroidStringProvider,
            p6() as DefaultEnterpriseService,
        )
    }

    /**
     * Both overloads take six arguments, so the statically typed parameter decides which one a
     * call resolves to: a DefaultDeclineInvite.MetroFactory as p6 gives id 0, and a
     * LabsPresenter.MetroFactory as p2 gives id 1.
     */
    companion object {
        /** Id 0: the notification test. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, p6: DefaultDeclineInvite.MetroFactory) =
            `NotificationTest$MetroFactory`(p1, p2, p3, p4, p5, p6, 0)

        /** Id 1: the app developer settings presenter. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: LabsPresenter.MetroFactory, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, p6: Provider<*>) =
            `NotificationTest$MetroFactory`(p1, p2, p3, p4, p5, p6, 1)
    }
}

/** Checks that a push sent to this device comes back. */
class PushLoopbackTest(
    val sessionId: UserId,
    val pushService: PushService,
    val diagnosticPushHandler: DiagnosticPushHandler,
    val systemClock: DefaultSystemClock,
    val stringProvider: AndroidStringProvider,
) {
    /**
     * Lets the graph name the merged factory as PushLoopbackTest.MetroFactory.
     */
    typealias MetroFactory = `PushLoopbackTest$MetroFactory`
}

/** Merged factory over five providers: id 1 builds the lock screen settings presenter, any other id PushLoopbackTest. */
class `PushLoopbackTest$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val p5: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * Every listed or unlisted id reads all five providers once per invoke and returns a new
     * object.
     */
    override fun invoke(): Any = when (classId) {
        // Id 1 expects p1 to yield the lock screen config and p5 a coroutine scope; it is
        // reachable only through the constructor.
        1 -> LockScreenSettingsPresenter(
            p1() as LockScreenConfig,
            p2() as DefaultPinCodeManager,
            p3() as PreferencesLockScreenStore,
            p4() as DefaultBiometricAuthenticatorManager,
            p5() as CoroutineScope,
        )
        else -> PushLoopbackTest(p1() as UserId, p2() as PushService, p3() as DiagnosticPushHandler, p4() as DefaultSystemClock, p5() as AndroidStringProvider)
    }

    /**
     * The single create fixes id 0, so the else branch runs: p1 session id, p2 push service, p3
     * diagnostic handler, p4 clock, p5 strings.
     */
    companion object {
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>) =
            `PushLoopbackTest$MetroFactory`(p1, p2, p3, p4, p5, 0)
    }
}

// Each test class below is the notification troubleshooting test the graph adds in that place (or
// an input of one), built from its inputs.
class PushTroubleshootTest2(val matrixClient: RustMatrixClient, val stringProvider: AndroidStringProvider)

/**
 * The element type of pushProviders is not checked here.
 */
class PushTroubleshootTest3(val pushProviders: Set<*>, val stringProvider: AndroidStringProvider)

/**
 * Built by the pusher subscriber's merged factory under id 2, which casts its four providers in
 * this parameter order.
 */
class PushTroubleshootTest4(
    val permissionStateProvider: DefaultPermissionStateProvider,
    val sdkIntProvider: DefaultBuildVersionSdkIntProvider,
    val permissionActions: AndroidPermissionActions,
    val stringProvider: AndroidStringProvider,
)

/** The fifth test: registers with the push providers, over the session's push secret and UnifiedPush store. */
class PushRegistrationTest(
    val sessionId: UserId,
    val pushProviders: Set<*>,
    val dispatchers: CoroutineDispatchers,
    val input4: PushRegistrationTestInput4,
)

/**
 * Bundles the push client secret and the UnifiedPush store into the registration test's fourth
 * parameter.
 */
class PushRegistrationTestInput4(val pushClientSecret: DefaultPushClientSecret, val unifiedPushStore: SharedPreferencesUnifiedPushStore)

/**
 * Takes two inputs, each built only from the context, plus the string provider.
 */
class PushTroubleshootTest6(
    val input1: PushTroubleshootTest6Input1,
    val input2: PushTroubleshootTest6Input2,
    val stringProvider: AndroidStringProvider,
)

/**
 * First input of the sixth test: holds the context.
 */
class PushTroubleshootTest6Input1(val context: Context)

/**
 * Second input of the sixth test: also holds just the context.
 */
class PushTroubleshootTest6Input2(val context: Context)
