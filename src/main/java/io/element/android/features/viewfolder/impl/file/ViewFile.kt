/*
 * Declares the file viewer. DefaultFileShare holds a context, coroutine dispatchers and build
 * metadata. ViewFileNode takes the presenter's Factory.Impl, an AssistedFactoryImpl over a
 * delegate. Two helpers with no members cover reading and saving files.
 */
package io.element.android.features.viewfolder.impl.file

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta

/** Shares a file with other apps. */
class DefaultFileShare(val context: Context, val dispatchers: CoroutineDispatchers, val buildMeta: BuildMeta)

class ViewFileNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: ViewFilePresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class ViewFilePresenter {
    interface Factory {
        typealias Impl = `ViewFilePresenter$Factory$Impl`
    }
}

class `ViewFilePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ViewFilePresenter.Factory {
    /**
     * The companion passes the Impl's constructor to AssistedFactoryImplCreator, so the creator
     * can build Impls over a delegate without naming this class.
     */
    companion object : AssistedFactoryImplCreator(::`ViewFilePresenter$Factory$Impl`)
}

/** Reads files' content. */
class DefaultFileContentReader

/** Saves files to the device's downloads. */
class DefaultFileSave
