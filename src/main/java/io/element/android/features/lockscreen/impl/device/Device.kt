/*
 * Declares the device unlock node and its presenter. The node holds both the presenter and a
 * PinUnlockPresenter factory Impl. The presenter gathers the PIN helper, the biometric manager,
 * the PIN code manager and a DeviceUnlockCallbackHolder, the same type the device unlock entry
 * point keeps.
 */
package io.element.android.features.lockscreen.impl.device

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter

/** Unlocks the device's credentials with the PIN or biometrics. */
class DeviceUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: DeviceUnlockPresenter,
    val pinUnlockPresenterFactory: PinUnlockPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

/**
 * Holds its four collaborators as public properties and defines no behaviour of its own.
 */
class DeviceUnlockPresenter(
    val pinUnlockHelper: PinUnlockHelper,
    val biometricAuthenticatorManager: DefaultBiometricAuthenticatorManager,
    val callbackHolder: DeviceUnlockCallbackHolder,
    val pinCodeManager: DefaultPinCodeManager,
)

/** Holds the callback a device unlock reports to. */
class DeviceUnlockCallbackHolder
