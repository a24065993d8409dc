/*
 * Declares the list's entry point and presenter as empty classes; the node keeps the presenter it
 * is constructed with as a public property.
 */
package io.element.android.features.knockrequests.impl.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class DefaultKnockRequestsListEntryPoint

/** The requests to join a room. */
class KnockRequestsListNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: KnockRequestsListPresenter) :
    Node(buildContext, plugins = plugins)

class KnockRequestsListPresenter
