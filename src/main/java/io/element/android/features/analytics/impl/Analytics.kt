/*
 * Declares the analytics opt-in screen's node, which holds its presenter, and two classes with no
 * members.
 */
package io.element.android.features.analytics.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/**
 * It has no members, and the merged forward factory builds it for classId 1.
 */
class DefaultAnalyticsEntryPoint

/** Asks the user to share analytics. */
class AnalyticsOptInNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: AnalyticsOptInPresenter) :
    Node(buildContext, plugins = plugins)

class AnalyticsOptInPresenter
