package io.element.android.features.signedout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

class DefaultSignedOutEntryPoint

/** The flow shown after the session was signed out. */
class SignedOutFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val sessionStore: DatabaseSessionStore) :
    Node(buildContext, plugins = plugins)

/** Tells the user the session was signed out. */
class SignedOutNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: SignedOutPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `SignedOutNode$MetroFactory`
}

/** Holds one provider; what reads it decides what it gives. */
class `SignedOutNode$MetroFactory`(@JvmField val presenterFactory: Provider<*>)

class SignedOutPresenter {
    interface Factory {
        typealias Impl = `SignedOutPresenter$Factory$Impl`
    }
}

class `SignedOutPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), SignedOutPresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`SignedOutPresenter$Factory$Impl`)
}
