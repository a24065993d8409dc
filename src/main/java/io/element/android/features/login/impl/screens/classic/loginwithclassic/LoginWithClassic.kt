/*
 * Declares the classic sign-in node, its presenter and the presenter's factory Impl. The node
 * receives the Impl rather than a presenter. The Impl passes its Any-typed delegate to
 * AssistedFactoryImpl and implements the Factory interface.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class LoginWithClassicNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: LoginWithClassicPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class LoginWithClassicPresenter {
    interface Factory {
        typealias Impl = `LoginWithClassicPresenter$Factory$Impl`
    }
}

class `LoginWithClassicPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), LoginWithClassicPresenter.Factory {
    /**
     * The companion extends AssistedFactoryImplCreator with a reference to the Impl constructor,
     * so the creator is given a way to build an Impl from a delegate.
     */
    companion object : AssistedFactoryImplCreator(::`LoginWithClassicPresenter$Factory$Impl`)
}
