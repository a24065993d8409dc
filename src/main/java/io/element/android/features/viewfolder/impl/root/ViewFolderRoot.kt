package io.element.android.features.viewfolder.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/** Browses a folder and views its files. */
class ViewFolderFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `ViewFolderFlowNode$MetroFactory`
}

/** [ViewFolderFlowNode] takes no dependencies, so its factory holds none. */
class `ViewFolderFlowNode$MetroFactory`

interface ViewFolderFlowNodeAssistedFactory {
    typealias Impl = `ViewFolderFlowNodeAssistedFactory$Impl`
}

class `ViewFolderFlowNodeAssistedFactory$Impl`(val delegateFactory: `ViewFolderFlowNode$MetroFactory`) :
    AssistedNodeFactory<ViewFolderFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>) = ViewFolderFlowNode(buildContext, plugins)

    companion object {
        @JvmStatic
        fun create(delegateFactory: `ViewFolderFlowNode$MetroFactory`) = InstanceFactory(`ViewFolderFlowNodeAssistedFactory$Impl`(delegateFactory))
    }
}
