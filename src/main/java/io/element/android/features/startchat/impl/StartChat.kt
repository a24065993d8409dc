/*
 * Declares the start-chat entry point, whose factory builds it with no dependencies. It also
 * declares the start-chat flow node, which holds the create-room entry point, and
 * DefaultStartDMAction, which holds the Matrix client, the analytics service and the session
 * enterprise service.
 */
package io.element.android.features.startchat.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService

/** Opens the start-chat flow. */
class DefaultStartChatEntryPoint {
    typealias MetroFactory = `DefaultStartChatEntryPoint$MetroFactory`
}

class `DefaultStartChatEntryPoint$MetroFactory` : Factory<DefaultStartChatEntryPoint> {
    /**
     * Returns a new entry point on every invoke; nothing is cached, so callers that need one
     * shared instance must keep it themselves.
     */
    override fun invoke() = DefaultStartChatEntryPoint()
}

/** The start-chat flow. */
class StartChatFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val createRoomEntryPoint: DefaultCreateRoomEntryPoint) :
    Node(buildContext, plugins = plugins)

/** Opens or creates the direct chat with a user. */
class DefaultStartDMAction(
    val matrixClient: RustMatrixClient,
    val analyticsService: AnalyticsService,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
)
