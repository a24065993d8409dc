/*
 * Declares the number-entry node and its presenter. The node receives the presenter's factory
 * Impl, not a presenter. That Impl is an AssistedFactoryImpl that also implements the presenter's
 * Factory interface.
 */
package io.element.android.features.linknewdevice.impl.screens.number

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

/** Asks for the number the other device shows. */
class EnterNumberNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: EnterNumberPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class EnterNumberPresenter {
    interface Factory {
        typealias Impl = `EnterNumberPresenter$Factory$Impl`
    }
}

/**
 * Passes delegateFactory, typed Any, straight to AssistedFactoryImpl.
 */
class `EnterNumberPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), EnterNumberPresenter.Factory
