/*
 * Declares the lock screen settings flow node, the settings node and the settings presenter. The
 * flow node keeps only the PIN code manager, and the settings node keeps its presenter. The
 * presenter combines the lock screen config, the PIN code manager, the preferences store and the
 * biometric manager, and also takes a coroutine scope.
 */
package io.element.android.features.lockscreen.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import kotlinx.coroutines.CoroutineScope

/** The lock screen settings flow. */
class LockScreenSettingsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val pinCodeManager: DefaultPinCodeManager) :
    Node(buildContext, plugins = plugins)

/** The lock screen settings. */
class LockScreenSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: LockScreenSettingsPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Every collaborator is a public val, and the class has no body.
 */
class LockScreenSettingsPresenter(
    val lockScreenConfig: LockScreenConfig,
    val pinCodeManager: DefaultPinCodeManager,
    val lockScreenStore: PreferencesLockScreenStore,
    val biometricAuthenticatorManager: DefaultBiometricAuthenticatorManager,
    val appCoroutineScope: CoroutineScope,
)
