/*
 * Declares the node that reports a message, the presenter type with its MetroFactory alias, and
 * the holder of the presenter's dependency providers.
 */
package io.element.android.features.messages.impl.report

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

/** Reports a message. */
class ReportMessageNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: `ReportMessagePresenter$Factory$Impl`) :
    Node(buildContext, plugins = plugins)

class ReportMessagePresenter {
    /**
     * MetroFactory names the provider holder declared below, so it can be reached as
     * ReportMessagePresenter.MetroFactory.
     */
    typealias MetroFactory = `ReportMessagePresenter$MetroFactory`
}

class `ReportMessagePresenter$Factory$Impl`

/** Holds the providers of a presenter's dependencies, for its factory. */
class `ReportMessagePresenter$MetroFactory`(vararg val providers: Provider<*>)
