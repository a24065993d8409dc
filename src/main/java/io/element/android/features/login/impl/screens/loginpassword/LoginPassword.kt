/*
 * Declares the password login node, which takes a presenter factory Impl that wraps a delegate
 * factory.
 */
package io.element.android.features.login.impl.screens.loginpassword

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class LoginPasswordNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: LoginPasswordPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class LoginPasswordPresenter {
    interface Factory {
        typealias Impl = `LoginPasswordPresenter$Factory$Impl`
    }
}

class `LoginPasswordPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), LoginPasswordPresenter.Factory {
    /**
     * The companion hands the one-argument constructor to the creator, so any Impl it makes holds
     * only the delegate factory it was given.
     */
    companion object : AssistedFactoryImplCreator(::`LoginPasswordPresenter$Factory$Impl`)
}
