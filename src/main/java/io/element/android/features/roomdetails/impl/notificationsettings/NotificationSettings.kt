/*
 * Declares the room notification settings node, which keeps its presenter factory and analytics
 * and hands its build context and plugins to Node.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class RoomNotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `RoomNotificationSettingsPresenter$Factory$Impl`,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins)

/**
 * Has no members.
 */
class `RoomNotificationSettingsPresenter$Factory$Impl`
