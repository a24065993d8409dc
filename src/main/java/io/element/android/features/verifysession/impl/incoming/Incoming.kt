/*
 * Declares the incoming verification node and presenter. The node takes the presenter's
 * Factory.Impl, an AssistedFactoryImpl over a delegate factory.
 * IncomingVerificationPresenter.MetroFactory is an alias for a holder of any number of providers,
 * and IncomingVerificationPresenterInput5 wraps the session verification service.
 */
package io.element.android.features.verifysession.impl.incoming

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl

class DefaultIncomingVerificationEntryPoint

class IncomingVerificationNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: IncomingVerificationPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class IncomingVerificationPresenter {
    interface Factory {
        typealias Impl = `IncomingVerificationPresenter$Factory$Impl`
    }

    typealias MetroFactory = `IncomingVerificationPresenter$MetroFactory`
}

class `IncomingVerificationPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), IncomingVerificationPresenter.Factory

/** Holds the providers of the presenter's dependencies, for its factory. */
class `IncomingVerificationPresenter$MetroFactory`(vararg val providers: Provider<*>) {
    companion object {
        /**
         * Spreads the varargs back into the constructor, so the holder keeps the providers in the
         * order given; called with none, it holds an empty array.
         */
        fun create(vararg providers: Provider<*>) = `IncomingVerificationPresenter$MetroFactory`(*providers)
    }
}

/** The presenter's fifth input, built from the session verification service. */
class IncomingVerificationPresenterInput5(
    val sessionVerificationService: io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService,
)
