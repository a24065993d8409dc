/*
 * Declares the onboarding node and its presenter's factory types. The node gets an Impl wrapping a
 * delegate factory, made through the companion creator. The MetroFactory separately holds the
 * providers of the presenter's dependencies.
 */
package io.element.android.features.login.impl.screens.onboarding

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class OnBoardingNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: OnBoardingPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class OnBoardingPresenter {
    interface Factory {
        typealias Impl = `OnBoardingPresenter$Factory$Impl`
    }

    typealias MetroFactory = `OnBoardingPresenter$MetroFactory`
}

class `OnBoardingPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), OnBoardingPresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`OnBoardingPresenter$Factory$Impl`)
}

/** Holds the providers of the presenter's dependencies, for its factory. */
class `OnBoardingPresenter$MetroFactory`(vararg val providers: Provider<*>) {
    companion object {
        /**
         * Spreading the vararg keeps the providers in the order the caller passed them, and the
         * same array size.
         */
        fun create(vararg providers: Provider<*>) = `OnBoardingPresenter$MetroFactory`(*providers)
    }
}
