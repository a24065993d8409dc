package io.element.android.features.login.impl.screens.classic.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.libraries.architecture.AssistedNodeFactory

/** The first screen of the classic sign-in flow. */
class RootNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `RootNode$MetroFactory`
}

interface RootNodeAssistedFactory {
    typealias Impl = `RootNodeAssistedFactory$Impl`
}

/**
 * Builds one of four nodes that take no dependencies, picked by [id]; the delegate only carries the
 * merged class id of its factory. Any id other than 1 to 3 builds RootNode.
 */
class `RootNodeAssistedFactory$Impl`(val id: Int, val delegateFactory: Any) : AssistedNodeFactory<Node> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (id) {
        1 -> DependenciesDetailsNode(buildContext, plugins)
        2 -> CodeConfirmationNode(buildContext, plugins)
        3 -> ErrorNode(buildContext, plugins)
        else -> RootNode(buildContext, plugins)
    }

    companion object {
        /** Id 0: RootNode. */
        @JvmStatic
        fun `create$1`(delegateFactory: Any) = InstanceFactory(`RootNodeAssistedFactory$Impl`(0, delegateFactory))
    }
}
