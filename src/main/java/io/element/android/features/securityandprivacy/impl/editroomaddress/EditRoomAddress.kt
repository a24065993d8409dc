/*
 * Declares the room address editing node, which keeps its presenter factory and hands build
 * context and plugins to Node.
 */
package io.element.android.features.securityandprivacy.impl.editroomaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EditRoomAddressNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: `EditRoomAddressPresenter$Factory$Impl`) :
    Node(buildContext, plugins = plugins)

class `EditRoomAddressPresenter$Factory$Impl`
