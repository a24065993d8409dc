/*
 * Declares the account provider confirmation node and the presenter types that feed it. The node
 * gets a factory Impl that wraps a delegate factory through AssistedFactoryImpl. The MetroFactory
 * keeps the presenter's dependency providers in the order passed to create. The Input3 class
 * groups four services into one input.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class ConfirmAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ConfirmAccountProviderPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

class ConfirmAccountProviderPresenter {
    interface Factory {
        /**
         * The alias lets Factory.Impl name the top-level class, so the node's parameter type and
         * the class are the same type.
         */
        typealias Impl = `ConfirmAccountProviderPresenter$Factory$Impl`
    }

    typealias MetroFactory = `ConfirmAccountProviderPresenter$MetroFactory`
}

class `ConfirmAccountProviderPresenter$Factory$Impl`(delegateFactory: Any) :
    AssistedFactoryImpl(delegateFactory), ConfirmAccountProviderPresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`ConfirmAccountProviderPresenter$Factory$Impl`)
}

/** Holds the providers of the presenter's dependencies, for its factory. */
class `ConfirmAccountProviderPresenter$MetroFactory`(vararg val providers: Provider<*>) {
    companion object {
        /**
         * The vararg is spread into the constructor unchanged, so providers keep the caller's
         * order.
         */
        fun create(vararg providers: Provider<*>) = `ConfirmAccountProviderPresenter$MetroFactory`(*providers)
    }
}

/** The presenter's third input, built from what its factory passes. */
class ConfirmAccountProviderPresenterInput3(
    val authenticationService: io.element.android.features.login.impl.RustMatrixAuthenticationService,
    val accountProviderDataSource: io.element.android.features.login.impl.accountprovider.AccountProviderDataSource,
    val accessControl: io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl,
    val localNetworkPermissionGate: io.element.android.features.login.impl.LocalNetworkPermissionGate,
)
