/*
 * Declares the room details edit entry point, node and presenter; the node keeps the presenter and
 * the analytics service.
 */
package io.element.android.features.roomdetailsedit.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Takes no arguments; RoomDetailsFlowNode is given one.
 */
class DefaultRoomDetailsEditEntryPoint

class RoomDetailsEditNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: RoomDetailsEditPresenter, val analyticsService: AnalyticsService) :
    Node(buildContext, plugins = plugins)

class RoomDetailsEditPresenter
