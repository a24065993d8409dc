/*
 * DeclineAndBlockNode takes its presenter factory through a nested Factory interface, whose Impl
 * alias names a class built on AssistedFactoryImpl.
 */
package io.element.android.features.invite.impl.declineandblock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

/**
 * Has no constructor parameters or members.
 */
class DefaultDeclineAndBlockEntryPoint

/** Declines an invite and blocks its sender. */
class DeclineAndBlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: DeclineAndBlockPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

/**
 * Has no members besides its nested Factory interface.
 */
class DeclineAndBlockPresenter {
    /**
     * Marker interface with no members, so Impl meets it without extra methods.
     */
    interface Factory {
        /**
         * Lets the node's parameter type read DeclineAndBlockPresenter.Factory.Impl.
         */
        typealias Impl = `DeclineAndBlockPresenter$Factory$Impl`
    }
}

/**
 * Passes delegateFactory to AssistedFactoryImpl unchanged.
 */
class `DeclineAndBlockPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), DeclineAndBlockPresenter.Factory
