package io.element.android.features.userprofile.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

class UserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val analyticsService: AnalyticsService,
    val permalinkBuilder: PermalinkBuilder,
    val presenterFactory: UserProfilePresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

/**
 * Presents a user's profile. Two more presenters share this class, which the command parser
 * factory builds with [classId] 4 and 5 over their three dependencies.
 */
class UserProfilePresenter(val dependency1: Any, val dependency2: Any, val dependency3: Any, val classId: Int) {
    interface Factory {
        typealias Impl = `UserProfilePresenter$Factory$Impl`
    }
}

class `UserProfilePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), UserProfilePresenter.Factory
