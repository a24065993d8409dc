/*
 * Builds the folder-viewing flow node through an assisted factory. ViewFolderFlowNode starts its
 * backstack on NavTarget.Root and takes only the build context and plugins, so its MetroFactory is
 * an empty class. The Impl is made over one of these, and its create builds the node directly from
 * the two arguments it is given.
 */
package io.element.android.features.viewfolder.impl.root

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject

/** Browses a folder and views its files. */
class ViewFolderFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : BackstackFlowNode<ViewFolderFlowNode.NavTarget>(ViewFolderFlowNode.NavTarget.Root, buildContext, plugins, 8) {
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }

    typealias MetroFactory = `ViewFolderFlowNode$MetroFactory`
}

/** The content each child of the flow is shown with. */
object ViewFolderFlowNodeViewBackstackView2 : BackstackViewContent()

/** [ViewFolderFlowNode] takes no dependencies, so its factory holds none. */
class `ViewFolderFlowNode$MetroFactory`

interface ViewFolderFlowNodeAssistedFactory {
    typealias Impl = `ViewFolderFlowNodeAssistedFactory$Impl`
}

class `ViewFolderFlowNodeAssistedFactory$Impl`(val delegateFactory: `ViewFolderFlowNode$MetroFactory`) :
    AssistedNodeFactory<ViewFolderFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>) = ViewFolderFlowNode(buildContext, plugins)

    companion object {
        // Makes create a static Java method on the Impl class; each call wraps a new Impl, built
        // over the given delegate, in an InstanceFactory.
        @JvmStatic
        fun create(delegateFactory: `ViewFolderFlowNode$MetroFactory`) = InstanceFactory(`ViewFolderFlowNodeAssistedFactory$Impl`(delegateFactory))
    }
}
