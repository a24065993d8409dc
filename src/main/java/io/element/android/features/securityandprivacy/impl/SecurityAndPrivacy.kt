package io.element.android.features.securityandprivacy.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class DefaultSecurityAndPrivacyEntryPoint

/** A room's security and privacy settings flow. */
class SecurityAndPrivacyFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val room: JoinedRustRoom) :
    Node(buildContext, plugins = plugins)
