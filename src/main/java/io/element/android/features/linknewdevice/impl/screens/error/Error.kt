/*
 * Declares ErrorNode, built from a build context and plugins only, and names its factory class
 * MetroFactory through a type alias.
 */
package io.element.android.features.linknewdevice.impl.screens.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Tells why linking failed. */
class ErrorNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `ErrorNode$MetroFactory`
}
