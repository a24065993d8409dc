/*
 * Declares the entry point, node and presenter for showing a location. The node keeps a presenter
 * factory Impl and the analytics service. The Impl hands its Any-typed delegate to
 * AssistedFactoryImpl and implements the presenter's Factory interface.
 */
package io.element.android.features.location.impl.show

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.services.analytics.api.AnalyticsService

class DefaultShowLocationEntryPoint

/** Shows a shared location. */
class ShowLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ShowLocationPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins)

class ShowLocationPresenter {
    interface Factory {
        /**
         * Alias that names the backtick-named Impl class below as
         * ShowLocationPresenter.Factory.Impl.
         */
        typealias Impl = `ShowLocationPresenter$Factory$Impl`
    }
}

class `ShowLocationPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ShowLocationPresenter.Factory
