/*
 * Sets up the moderation and safety screen: a node holding its presenter, and a presenter built
 * from the client, session preferences, the media preview config store and a session scope.
 */
package io.element.android.features.preferences.impl.moderation

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaviewer.impl.DefaultMediaPreviewConfigStateStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import kotlinx.coroutines.CoroutineScope

class ModerationAndSafetyNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ModerationAndSafetyPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Takes the same media preview config store type that the labs factory builds for id 5.
 */
class ModerationAndSafetyPresenter(
    val matrixClient: RustMatrixClient,
    val sessionPreferencesStore: DefaultSessionPreferencesStore,
    val mediaPreviewConfigStateStore: DefaultMediaPreviewConfigStateStore,
    val sessionCoroutineScope: CoroutineScope,
)
