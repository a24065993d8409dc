/*
 * Declares the create poll entry point, the Appyx node that creates a poll, which holds its
 * presenter factory and analytics service, and that factory's type.
 */
package io.element.android.features.poll.impl.create

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class DefaultCreatePollEntryPoint

/** Creates a poll. */
class CreatePollNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `CreatePollPresenter$Factory$Impl`,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins)

class `CreatePollPresenter$Factory$Impl`
