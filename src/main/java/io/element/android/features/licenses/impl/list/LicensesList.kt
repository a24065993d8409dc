/*
 * Declares the dependency licenses list node, which keeps its presenter as a public property, and
 * that presenter, an empty class.
 */
package io.element.android.features.licenses.impl.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The app's dependencies and their licenses. */
class DependencyLicensesListNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: DependencyLicensesListPresenter) :
    Node(buildContext, plugins = plugins)

class DependencyLicensesListPresenter
