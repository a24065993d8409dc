/*
 * Declares the folder view node and its presenter's Factory.Impl, an AssistedFactoryImpl over a
 * delegate factory, plus DefaultFolderExplorer, which has no members.
 */
package io.element.android.features.viewfolder.impl.folder

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class ViewFolderNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: ViewFolderPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class ViewFolderPresenter {
    interface Factory {
        typealias Impl = `ViewFolderPresenter$Factory$Impl`
    }
}

class `ViewFolderPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ViewFolderPresenter.Factory {
    /**
     * Hands the Impl's constructor to AssistedFactoryImplCreator through the companion, in the
     * same way as the file viewer's factory.
     */
    companion object : AssistedFactoryImplCreator(::`ViewFolderPresenter$Factory$Impl`)
}

/** Lists folders' files. */
class DefaultFolderExplorer
