/*
 * Declares the invite-members node, which passes build context and plugins to Node and keeps the
 * joined room, analytics, the invite-people renderer and the presenter factory.
 */
package io.element.android.features.roomdetails.impl.invite

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Takes a JoinedRustRoom rather than the BaseRoom that RoomDetailsNode takes.
 */
class RoomInviteMembersNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val analyticsService: AnalyticsService,
    val renderer: DefaultInvitePeopleRenderer,
    val room: JoinedRustRoom,
    val presenterFactory: DefaultInvitePeoplePresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)
