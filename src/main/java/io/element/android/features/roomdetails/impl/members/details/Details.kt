/*
 * Declares the member details node, which keeps analytics, a permalink builder and the presenter
 * factory from the room details di package.
 */
package io.element.android.features.roomdetails.impl.members.details

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Its presenter factory comes from the di package, not from a nested Factory.Impl as in the
 * sibling nodes.
 */
class RoomMemberDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val analyticsService: AnalyticsService,
    val permalinkBuilder: PermalinkBuilder,
    val presenterFactory: `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`,
) : Node(buildContext, plugins = plugins)
