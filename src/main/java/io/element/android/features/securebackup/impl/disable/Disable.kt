/*
 * Declares the node and presenter of the backup disable screen; the presenter keeps the encryption
 * service and the build metadata.
 */
package io.element.android.features.securebackup.impl.disable

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

/**
 * Keeps only the presenter and passes build context and plugins to Node.
 */
class SecureBackupDisableNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: SecureBackupDisablePresenter) :
    Node(buildContext, plugins = plugins)

class SecureBackupDisablePresenter(val encryptionService: RustEncryptionService, val buildMeta: BuildMeta)
