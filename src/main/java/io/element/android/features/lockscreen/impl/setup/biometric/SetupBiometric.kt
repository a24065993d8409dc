/*
 * Declares the biometric setup node, which keeps its presenter, and the presenter, which keeps the
 * lock screen preferences store and the biometric authenticator manager.
 */
package io.element.android.features.lockscreen.impl.setup.biometric

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore

class SetupBiometricNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: SetupBiometricPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Has no body; its two collaborators are its only state.
 */
class SetupBiometricPresenter(
    val lockScreenStore: PreferencesLockScreenStore,
    val biometricAuthenticatorManager: DefaultBiometricAuthenticatorManager,
)
