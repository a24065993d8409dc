/*
 * Declares the node and presenter for entering a recovery key; like the check presenter, this
 * presenter keeps the encryption service and RecoveryKeyTools.
 */
package io.element.android.features.securebackup.impl.enter

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.securebackup.impl.RecoveryKeyTools
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

/**
 * Keeps only the presenter; build context and plugins go to Node.
 */
class SecureBackupEnterRecoveryKeyNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: SecureBackupEnterRecoveryKeyPresenter) :
    Node(buildContext, plugins = plugins)

class SecureBackupEnterRecoveryKeyPresenter(val encryptionService: RustEncryptionService, val recoveryKeyTools: RecoveryKeyTools)
