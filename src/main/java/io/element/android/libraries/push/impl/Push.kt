package io.element.android.libraries.push.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.device.DeviceUnlockPresenter
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper
import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl
import io.element.android.features.login.impl.LocalNetworkPermissionGate
import io.element.android.features.login.impl.RustMatrixAuthenticationService
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenterInput3
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterDay
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput1
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.permissions.impl.AndroidPermissionActions
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest4
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Registers and unregisters the sessions' pushers. */
class DefaultPusherSubscriber {
    typealias MetroFactory = `DefaultPusherSubscriber$MetroFactory`
}

/**
 * Merged factory over four providers: [classId] picks the product, and any id it doesn't list builds
 * DefaultPusherSubscriber. The create overloads fix the id by their parameter types.
 */
class `DefaultPusherSubscriber$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> DeviceUnlockPresenter(
            p1() as PinUnlockHelper,
            p2() as DefaultBiometricAuthenticatorManager,
            p3() as DeviceUnlockCallbackHolder,
            p4() as DefaultPinCodeManager,
        )
        2 -> PushTroubleshootTest4(
            p1() as DefaultPermissionStateProvider,
            p2() as DefaultBuildVersionSdkIntProvider,
            p3() as AndroidPermissionActions,
            p4() as AndroidStringProvider,
        )
        3 -> ConfirmAccountProviderPresenterInput3(
            p1() as RustMatrixAuthenticationService,
            p2() as AccountProviderDataSource,
            p3() as AccountProviderAccessControl,
            p4() as LocalNetworkPermissionGate,
        )
        5 -> DefaultDateFormatterInput1(
            p1() as AndroidStringProvider,
            p2() as LocalDateTimeProvider,
            p3() as DateFormatters,
            p4() as DefaultDateFormatterDay,
        )
        else -> DefaultPusherSubscriber()
    }

    companion object {
        /** Id 2: the fourth notification troubleshooting test. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>) = `DefaultPusherSubscriber$MetroFactory`(p1, p2, p3, p4, 2)

        /** Id 3: the account provider confirmation presenter's third input. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: DefaultLogoutUseCase.MetroFactory, p4: DefaultLogoutUseCase.MetroFactory) =
            `DefaultPusherSubscriber$MetroFactory`(p1, p2, p3, p4, 3)
    }
}

/** The app's push service: registers pushers and tests push delivery. */
class DefaultPushService : PushService

/** Handles the pushes sent to test delivery. */
class DiagnosticPushHandler

/** The secret that ties a push to its session. */
class DefaultPushClientSecret

/** The UnifiedPush endpoints and distributors the sessions use. */
class SharedPreferencesUnifiedPushStore
