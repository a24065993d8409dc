/*
 * Declares the Appyx node for a room's threads, which keeps its presenter as a public field.
 */
package io.element.android.features.messages.impl.threads.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A room's threads. */
class ThreadsListNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ThreadsListPresenter) :
    Node(buildContext, plugins = plugins)

class ThreadsListPresenter
