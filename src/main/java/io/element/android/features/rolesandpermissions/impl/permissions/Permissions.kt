/*
 * Declares the change room permissions screen: a node holding its presenter, which has no members.
 */
package io.element.android.features.rolesandpermissions.impl.permissions

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ChangeRoomPermissionsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ChangeRoomPermissionsPresenter) :
    Node(buildContext, plugins = plugins)

class ChangeRoomPermissionsPresenter
