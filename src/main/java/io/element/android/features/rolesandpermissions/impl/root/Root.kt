/*
 * Declares the roles and permissions screen node, which hands its build context and plugins to
 * Node and keeps its presenter.
 */
package io.element.android.features.rolesandpermissions.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class RolesAndPermissionsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: RolesAndPermissionsPresenter) :
    Node(buildContext, plugins = plugins)

class RolesAndPermissionsPresenter
