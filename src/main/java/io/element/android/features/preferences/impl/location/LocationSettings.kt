/*
 * Sets up the location settings screen: a node holding its presenter, which keeps the app
 * preferences store and a scope named for the session.
 */
package io.element.android.features.preferences.impl.location

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import kotlinx.coroutines.CoroutineScope

class LocationSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: LocationSettingsPresenter) :
    Node(buildContext, plugins = plugins)

class LocationSettingsPresenter(val appPreferencesStore: DefaultAppPreferencesStore, val sessionCoroutineScope: CoroutineScope)
