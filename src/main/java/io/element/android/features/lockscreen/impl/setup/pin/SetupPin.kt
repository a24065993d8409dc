/*
 * Declares the PIN setup node and its presenter. The node keeps the presenter, which combines the
 * lock screen config, build metadata and the PIN code manager.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.libraries.core.meta.BuildMeta

class SetupPinNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: SetupPinPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * The presenter receives lockScreenConfig twice: once directly and once inside input2, whose only
 * property is that config.
 */
class SetupPinPresenter(
    val lockScreenConfig: LockScreenConfig,
    val input2: SetupPinPresenterInput2,
    val buildMeta: BuildMeta,
    val pinCodeManager: DefaultPinCodeManager,
)

/** SetupPinPresenter's second input, built from the lock screen config. */
class SetupPinPresenterInput2(val lockScreenConfig: LockScreenConfig)
