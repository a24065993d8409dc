/*
 * Declares the secure backup root node and presenter; the presenter keeps the encryption service,
 * build metadata and a snackbar dispatcher, and the node keeps only the presenter.
 */
package io.element.android.features.securebackup.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

class SecureBackupRootNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: SecureBackupRootPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Has the same encryption service and BuildMeta pair as the disable presenter.
 */
class SecureBackupRootPresenter(
    val encryptionService: RustEncryptionService,
    val buildMeta: BuildMeta,
    val snackbarDispatcher: SnackbarDispatcher,
)
