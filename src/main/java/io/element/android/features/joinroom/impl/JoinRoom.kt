/*
 * Declares the join-room entry point with a factory that needs no providers, the join use case
 * over the client and analytics, and the flow node. The node takes its presenter factory from the
 * binding class in the di package, plus the invite view and the decline-and-block entry point.
 */
package io.element.android.features.joinroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.joinroom.impl.di.`JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1`
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService

/** Opens the join-room flow. */
class DefaultJoinRoomEntryPoint {
    /**
     * Lets DefaultJoinRoomEntryPoint.MetroFactory name the factory below.
     */
    typealias MetroFactory = `DefaultJoinRoomEntryPoint$MetroFactory`
}

/**
 * Needs no providers because the entry point's constructor takes no arguments.
 */
class `DefaultJoinRoomEntryPoint$MetroFactory` : Factory<DefaultJoinRoomEntryPoint> {
    /**
     * Returns a new entry point on each call.
     */
    override fun invoke() = DefaultJoinRoomEntryPoint()
}

/** Joins a room. */
class DefaultJoinRoom(val matrixClient: RustMatrixClient, val analyticsService: AnalyticsService)

/** The join-room flow: preview, knock, accept or decline. */
class JoinRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1`,
    val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
) : Node(buildContext, plugins = plugins)
