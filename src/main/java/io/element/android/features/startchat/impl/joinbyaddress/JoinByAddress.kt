/*
 * Declares the join-room-by-address node, which takes its presenter's Factory.Impl; that Impl adds
 * the Factory type on top of AssistedFactoryImpl and its delegate factory.
 */
package io.element.android.features.startchat.impl.joinbyaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

class JoinRoomByAddressNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: JoinRoomByAddressPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class JoinRoomByAddressPresenter {
    interface Factory {
        /**
         * Lets the node name its parameter type as JoinRoomByAddressPresenter.Factory.Impl.
         */
        typealias Impl = `JoinRoomByAddressPresenter$Factory$Impl`
    }
}

class `JoinRoomByAddressPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), JoinRoomByAddressPresenter.Factory
