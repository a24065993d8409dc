/*
 * Declares location sharing's entry point, node and presenter. The node keeps a presenter factory
 * Impl and the analytics service. The Impl passes its delegate, typed Any, to AssistedFactoryImpl
 * and implements the presenter's Factory interface.
 */
package io.element.android.features.location.impl.share

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.services.analytics.api.AnalyticsService

class DefaultShareLocationEntryPoint

/** Shares a location in a room. */
class ShareLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ShareLocationPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins)

class ShareLocationPresenter {
    interface Factory {
        /**
         * Alias that names the backtick-named Impl class below as
         * ShareLocationPresenter.Factory.Impl.
         */
        typealias Impl = `ShareLocationPresenter$Factory$Impl`
    }
}

class `ShareLocationPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ShareLocationPresenter.Factory
