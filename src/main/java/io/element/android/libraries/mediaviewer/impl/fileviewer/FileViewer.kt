/*
 * Wires up the file viewer. Its node keeps a presenter factory, whose implementation type is named
 * through the Factory.Impl alias, and a text viewer for text files.
 */
package io.element.android.libraries.mediaviewer.impl.fileviewer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class DefaultFileViewerEntryPoint

/** Views a file; text files through [textFileViewer]. */
class FileViewerNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: FileViewerPresenter.Factory.Impl,
    val textFileViewer: DefaultTextFileViewer,
) : Node(buildContext, plugins = plugins)

class FileViewerPresenter {
    interface Factory {
        typealias Impl = `FileViewerPresenter$Factory$Impl`
    }
}

/**
 * Adapts a delegate factory to FileViewerPresenter.Factory through AssistedFactoryImpl. The
 * companion passes this constructor to AssistedFactoryImplCreator, which turns a delegate into an
 * instance.
 */
class `FileViewerPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), FileViewerPresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`FileViewerPresenter$Factory$Impl`)
}

/** Shows text files. */
class DefaultTextFileViewer
