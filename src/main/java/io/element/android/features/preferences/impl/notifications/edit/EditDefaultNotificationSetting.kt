/*
 * Sets up the edit default notification setting screen, whose node holds a presenter factory, not
 * a presenter; Factory.Impl aliases a class that only hands its delegate to AssistedFactoryImpl.
 */
package io.element.android.features.preferences.impl.notifications.edit

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

class EditDefaultNotificationSettingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: EditDefaultNotificationSettingPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

class EditDefaultNotificationSettingPresenter {
    /**
     * Factory declares no methods; it serves only as a type for Impl to implement.
     */
    interface Factory {
        typealias Impl = `EditDefaultNotificationSettingPresenter$Factory$Impl`
    }
}

class `EditDefaultNotificationSettingPresenter$Factory$Impl`(delegateFactory: Any) :
    AssistedFactoryImpl(delegateFactory), EditDefaultNotificationSettingPresenter.Factory
