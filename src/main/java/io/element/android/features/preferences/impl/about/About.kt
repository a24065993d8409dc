/*
 * Declares the about screen's node, which holds its presenter; the presenter class has no members.
 */
package io.element.android.features.preferences.impl.about

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class AboutNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: AboutPresenter) : Node(buildContext, plugins = plugins)

class AboutPresenter
