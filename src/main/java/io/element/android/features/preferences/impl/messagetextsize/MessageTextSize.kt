/*
 * Sets up the message text size screen: the node holds both its presenter and a timeline sample
 * renderer, and the presenter keeps the app preferences store and a session scope.
 */
package io.element.android.features.preferences.impl.messagetextsize

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.timeline.DefaultTimelineSampleRenderer
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import kotlinx.coroutines.CoroutineScope

class MessageTextSizeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: MessageTextSizePresenter,
    val renderer: DefaultTimelineSampleRenderer,
) : Node(buildContext, plugins = plugins)

/**
 * Same two fields as LocationSettingsPresenter.
 */
class MessageTextSizePresenter(val appPreferencesStore: DefaultAppPreferencesStore, val sessionCoroutineScope: CoroutineScope)
