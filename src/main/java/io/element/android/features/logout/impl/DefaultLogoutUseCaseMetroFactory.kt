/*
 * Builds one of several unrelated objects from a single factory class. Each listed branch of
 * invoke feeds p1's product to the first constructor argument and p2's to the second, casting each
 * to the type that product needs. A provider bound under the wrong id therefore fails with
 * ClassCastException when invoke runs, not when the factory is made. The companion overloads
 * differ only by parameter types, so the id a call gets follows from the static types of its
 * arguments.
 */
package io.element.android.features.logout.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricPresenter
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.DefaultAccountProviderAccessControl
import io.element.android.features.login.impl.DefaultIsEnterpriseBuildProvider
import io.element.android.features.login.impl.DefaultLocalNetworkPermissionAdvisor
import io.element.android.features.login.impl.LocalNetworkPermissionGate
import io.element.android.features.login.impl.LoginModePresenter
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderPresenter
import io.element.android.features.messages.impl.voicemessages.timeline.DefaultRedactedVoiceMessageManager
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenterInput1
import io.element.android.features.preferences.impl.location.LocationSettingsPresenter
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizePresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenterInput3
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenterInput4Input1
import io.element.android.features.securebackup.impl.RecoveryKeyTools
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyPresenter
import io.element.android.features.securebackup.impl.disable.SecureBackupDisablePresenter
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowManager
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Merged factory over two providers: [classId] picks the product, and any id it doesn't list builds
 * DefaultLogoutUseCase. The create overloads fix the id by their parameter types. Id 0 builds the
 * timeline's redacted voice message manager over (dispatchers, session scope).
 */
class `DefaultLogoutUseCase$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>, val classId: Int) : Factory<Any> {
    /**
     * The providers are read on every invoke, so each call builds a new product from what they
     * give at that moment; the else branch reads neither. Ids with no branch, such as 8 to 21, 25
     * and 26, all produce DefaultLogoutUseCase.
     */
    override fun invoke(): Any = when (classId) {
        0 -> DefaultRedactedVoiceMessageManager(p1() as CoroutineDispatchers, p2() as CoroutineScope)
        1 -> DefaultAccountProviderAccessControl(p1() as DefaultIsEnterpriseBuildProvider, p2() as DefaultEnterpriseService)
        2 -> LocalNetworkPermissionGate(p1() as DefaultLocalNetworkPermissionAdvisor, p2() as DefaultPermissionsPresenter.Factory.Impl)
        3 -> AnalyticsSettingsPresenterInput1(p1() as AnalyticsService, p2() as BuildMeta)
        4 -> ChooseAccountProviderPresenter(p1() as DefaultEnterpriseService, p2() as LoginModePresenter)
        5 -> LiveLocationStore(p1() as DefaultPreferencesDataStoreFactory, p2() as UserId)
        6 -> SetupBiometricPresenter(p1() as PreferencesLockScreenStore, p2() as DefaultBiometricAuthenticatorManager)
        7 -> BugReportPresenterInput4Input1(p1() as DefaultEnterpriseService, p2() as DatabaseSessionStore)
        // Ids 22 and 23 cast to the same two types, so only classId tells these presenters apart.
        // Swapping the two ids swaps the product without any cast failing.
        22 -> LocationSettingsPresenter(p1() as DefaultAppPreferencesStore, p2() as CoroutineScope)
        23 -> MessageTextSizePresenter(p1() as DefaultAppPreferencesStore, p2() as CoroutineScope)
        24 -> PreferencesRootPresenterInput3(p1() as AndroidStringProvider, p2() as BuildMeta)
        // Ids 27 to 29 all take the encryption service first and differ only in what the second
        // provider must give.
        27 -> SecureBackupCheckKeyPresenter(p1() as RustEncryptionService, p2() as RecoveryKeyTools)
        28 -> SecureBackupDisablePresenter(p1() as RustEncryptionService, p2() as BuildMeta)
        29 -> ResetIdentityFlowManager(p1() as RustEncryptionService, p2() as CoroutineScope)
        else -> DefaultLogoutUseCase()
    }

    /**
     * Resolution picks the overload from static argument types. A plain Provider with an argument
     * typed InstanceFactory gets id 2. Two plain Providers need the separately named create$1 and
     * get id 7. Ids 0, 3, 5, 6 and 22 to 29 have no create here and come only from the
     * constructor.
     */
    companion object {
        /** Id 1: the account provider access control, over the enterprise service. */
        fun create(p1: Provider<*>, p2: DefaultDeclineInvite.MetroFactory) = `DefaultLogoutUseCase$MetroFactory`(p1, p2, 1)

        /** Id 2: the local network permission gate, over the permissions presenter factory. */
        fun create(p1: Provider<*>, p2: InstanceFactory<*>) = `DefaultLogoutUseCase$MetroFactory`(p1, p2, 2)

        /** Id 4: ChooseAccountProviderPresenter, over the login mode presenter. */
        fun create(p1: DefaultDeclineInvite.MetroFactory, p2: IntentResolver.MetroFactory) = `DefaultLogoutUseCase$MetroFactory`(p1, p2, 4)

        /** Id 7: BugReportPresenter's fourth input's first input. */
        fun `create$1`(p1: Provider<*>, p2: Provider<*>) = `DefaultLogoutUseCase$MetroFactory`(p1, p2, 7)
    }
}
