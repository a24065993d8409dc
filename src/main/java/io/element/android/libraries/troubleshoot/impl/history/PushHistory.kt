/*
 * Declares the push history node with its presenter factory and screen tracker, and a presenter
 * whose factory Impl delegates to AssistedFactoryImpl.
 */
package io.element.android.libraries.troubleshoot.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.services.analytics.impl.DefaultScreenTracker

class DefaultPushHistoryEntryPoint

/** The history of received pushes. */
class PushHistoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: PushHistoryPresenter.Factory.Impl,
    val screenTracker: DefaultScreenTracker,
) : Node(buildContext, plugins = plugins)

class PushHistoryPresenter {
    interface Factory {
        typealias Impl = `PushHistoryPresenter$Factory$Impl`
    }
}

/**
 * Unlike the room select factory Impl, this one has no companion creator, so it is made by calling
 * the constructor with a delegate.
 */
class `PushHistoryPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), PushHistoryPresenter.Factory
