/*
 * Declares the member list node and its presenter; the node keeps the presenter, analytics and the
 * member moderation renderer.
 */
package io.element.android.features.roomdetails.impl.members

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.services.analytics.api.AnalyticsService

class RoomMemberListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: RoomMemberListPresenter,
    val analyticsService: AnalyticsService,
    val renderer: DefaultRoomMemberModerationRenderer,
) : Node(buildContext, plugins = plugins)

/**
 * Declared without members or constructor arguments.
 */
class RoomMemberListPresenter
