/*
 * Declares the nodes of the member roles screens; each passes its build context and plugins to
 * Appyx's Node and keeps what it was given as a read-only property.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.x.di.DefaultRoomGraphFactory

/**
 * Has no constructor arguments; the share module's merged factory builds it for id 10.
 */
class DefaultChangeRoomMemberRolesEntyPoint

class ChangeRolesNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: `ChangeRolesPresenter$Factory$Impl`) :
    Node(buildContext, plugins = plugins)

class `ChangeRolesPresenter$Factory$Impl`

/** Changes room members' roles, in a room graph from [roomGraphFactory]. */
class ChangeRoomMemberRolesRootNode(buildContext: BuildContext, plugins: List<Plugin>, val roomGraphFactory: DefaultRoomGraphFactory) :
    Node(buildContext, plugins = plugins)
