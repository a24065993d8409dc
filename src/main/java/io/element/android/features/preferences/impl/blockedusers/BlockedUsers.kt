/*
 * Sets up the blocked users screen: a node holding its presenter, and a presenter built from the
 * client, feature flags, clipboard helper and snackbar dispatcher.
 */
package io.element.android.features.preferences.impl.blockedusers

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient

class BlockedUsersNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: BlockedUsersPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * All four dependencies are read-only properties fixed at construction, so a presenter keeps the
 * same client and helpers for its whole life.
 */
class BlockedUsersPresenter(
    val matrixClient: RustMatrixClient,
    val featureFlagService: DefaultFeatureFlagService,
    val clipboardHelper: AndroidClipboardHelper,
    val snackbarDispatcher: SnackbarDispatcher,
)
