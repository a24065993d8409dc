/*
 * Sets up the edit user profile screen: its node holds a presenter factory, and Factory.Impl
 * aliases a class passing its untyped delegate to AssistedFactoryImpl.
 */
package io.element.android.features.preferences.impl.user.editprofile

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

class EditUserProfileNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: EditUserProfilePresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class EditUserProfilePresenter {
    interface Factory {
        typealias Impl = `EditUserProfilePresenter$Factory$Impl`
    }
}

/**
 * Implementing the method-less Factory interface lets it be typed as
 * EditUserProfilePresenter.Factory.
 */
class `EditUserProfilePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), EditUserProfilePresenter.Factory
