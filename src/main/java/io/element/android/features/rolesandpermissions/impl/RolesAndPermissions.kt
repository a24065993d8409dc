/*
 * Declares the roles and permissions flow: a node bound to one joined room, plus an entry point
 * class with no members.
 */
package io.element.android.features.rolesandpermissions.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class DefaultRolesAndPermissionsEntryPoint

class RolesAndPermissionsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val room: JoinedRustRoom) :
    Node(buildContext, plugins = plugins)
