/*
 * Declares the outgoing verification node, which takes its presenter's Factory.Impl. That Impl
 * adds only the Factory type on top of AssistedFactoryImpl and a delegate factory.
 * UserProfileFlowNode holds this file's entry point.
 */
package io.element.android.features.verifysession.impl.outgoing

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

class DefaultOutgoingVerificationEntryPoint

class OutgoingVerificationNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: OutgoingVerificationPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class OutgoingVerificationPresenter {
    interface Factory {
        typealias Impl = `OutgoingVerificationPresenter$Factory$Impl`
    }
}

class `OutgoingVerificationPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), OutgoingVerificationPresenter.Factory
