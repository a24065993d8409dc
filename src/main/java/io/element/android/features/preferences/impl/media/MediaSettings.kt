/*
 * Sets up the media settings screen: a node holding its presenter, and a presenter built from
 * session preferences, a session scope and feature flags.
 */
package io.element.android.features.preferences.impl.media

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import kotlinx.coroutines.CoroutineScope

class MediaSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: MediaSettingsPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Takes the per-session preferences store, whereas the location, text size and notification
 * presenters here take the app-wide one.
 */
class MediaSettingsPresenter(
    val sessionPreferencesStore: DefaultSessionPreferencesStore,
    val sessionCoroutineScope: CoroutineScope,
    val featureFlagService: DefaultFeatureFlagService,
)
