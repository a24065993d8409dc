/*
 * Declares the notifications opt-in node, which holds its presenter's factory, and that factory's
 * Impl, which hands its delegate to AssistedFactoryImpl.
 */
package io.element.android.features.ftue.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

/** Asks the user to allow notifications. */
class NotificationsOptInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: NotificationsOptInPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

class NotificationsOptInPresenter {
    interface Factory {
        typealias Impl = `NotificationsOptInPresenter$Factory$Impl`
    }
}

class `NotificationsOptInPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), NotificationsOptInPresenter.Factory {
    /**
     * The companion passes the Impl's constructor reference to AssistedFactoryImplCreator as its
     * only argument.
     */
    companion object : AssistedFactoryImplCreator(::`NotificationsOptInPresenter$Factory$Impl`)
}
