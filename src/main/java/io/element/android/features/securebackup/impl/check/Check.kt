/*
 * Declares the node and presenter for checking a recovery key; the presenter keeps the encryption
 * service and the shared RecoveryKeyTools.
 */
package io.element.android.features.securebackup.impl.check

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.securebackup.impl.RecoveryKeyTools
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

class SecureBackupCheckKeyNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: SecureBackupCheckKeyPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * RecoveryKeyTools takes no arguments; the share module's merged factory builds it for id 16.
 */
class SecureBackupCheckKeyPresenter(val encryptionService: RustEncryptionService, val recoveryKeyTools: RecoveryKeyTools)
