/*
 * Declares the PIN unlock node, its presenter, the presenter's factory Impl and PinUnlockHelper.
 * The node receives the factory Impl. That Impl passes its Any-typed delegate to
 * AssistedFactoryImpl and implements the Factory interface.
 */
package io.element.android.features.lockscreen.impl.unlock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

/** Unlocks the app with the PIN. */
class PinUnlockNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: PinUnlockPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class PinUnlockPresenter {
    interface Factory {
        /**
         * Alias so the Impl can be named PinUnlockPresenter.Factory.Impl.
         */
        typealias Impl = `PinUnlockPresenter$Factory$Impl`
    }
}

class `PinUnlockPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), PinUnlockPresenter.Factory

/** Checks entered PINs and counts the failed attempts. */
class PinUnlockHelper
