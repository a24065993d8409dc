package io.element.android.features.licenses.impl.details

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The license of one dependency. */
class DependenciesDetailsNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins)
