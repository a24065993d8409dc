/*
 * Declares the poll history entry point, the flow node that holds the create poll entry point, and
 * the history node with its presenter type.
 */
package io.element.android.features.poll.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint

class DefaultPollHistoryEntryPoint

/** A room's poll history flow. */
class PollHistoryFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val createPollEntryPoint: DefaultCreatePollEntryPoint) :
    Node(buildContext, plugins = plugins)

/**
 * Unlike the other nodes here, this node takes its presenter directly rather than a factory for
 * it.
 */
class PollHistoryNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: PollHistoryPresenter) :
    Node(buildContext, plugins = plugins)

class PollHistoryPresenter
