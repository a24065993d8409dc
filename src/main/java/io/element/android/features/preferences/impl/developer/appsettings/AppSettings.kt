/*
 * Sets up the app-wide developer settings screen: a node holding its presenter and the same
 * renderer type the developer settings node uses, and a presenter built from six dependencies.
 */
package io.element.android.features.preferences.impl.developer.appsettings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

class AppDeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: AppDeveloperSettingsPresenter,
    val renderer: NoopExtraDeveloperOptionsRenderer,
) : Node(buildContext, plugins = plugins)

/**
 * Combines feature flags, the rageshake preferences presenter, the app preferences store, build
 * meta, and clipboard and toast helpers; each is a read-only property fixed at construction, so
 * this presenter holds another presenter for the rageshake settings.
 */
class AppDeveloperSettingsPresenter(
    val featureFlagService: DefaultFeatureFlagService,
    val rageshakePreferencesPresenter: DefaultRageshakePreferencesPresenter,
    val appPreferencesStore: DefaultAppPreferencesStore,
    val buildMeta: BuildMeta,
    val clipboardHelper: AndroidClipboardHelper,
    val toastHelper: AndroidToastHelper,
)
