/*
 * Declares the authorized spaces node and its presenter; the node keeps the presenter, which has
 * no members.
 */
package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ManageAuthorizedSpacesNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ManageAuthorizedSpacesPresenter) :
    Node(buildContext, plugins = plugins)

class ManageAuthorizedSpacesPresenter
