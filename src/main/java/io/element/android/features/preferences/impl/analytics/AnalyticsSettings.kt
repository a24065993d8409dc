/*
 * Sets up the analytics settings screen: its node holds the presenter, and the presenter reaches
 * analytics and build meta only through its single input object.
 */
package io.element.android.features.preferences.impl.analytics

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.services.analytics.api.AnalyticsService

class AnalyticsSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: AnalyticsSettingsPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Both dependencies arrive through input1; the presenter has no other fields of its own.
 */
class AnalyticsSettingsPresenter(val input1: AnalyticsSettingsPresenterInput1)

/** AnalyticsSettingsPresenter's input, built from analytics and the build meta. */
class AnalyticsSettingsPresenterInput1(val analyticsService: AnalyticsService, val buildMeta: BuildMeta)
