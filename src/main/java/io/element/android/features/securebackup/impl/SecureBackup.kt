package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory

/** Opens the secure backup settings. */
class DefaultSecureBackupEntryPoint {
    typealias MetroFactory = `DefaultSecureBackupEntryPoint$MetroFactory`
}

class DefaultSecureBackupRecoveryKeyEntryPoint

class DefaultSecureBackupSetupEntryPoint

/** Factory of the secure backup entry points: id 1 the recovery key one, id 2 the setup one, any other id the main one. */
class `DefaultSecureBackupEntryPoint$MetroFactory`(val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> DefaultSecureBackupRecoveryKeyEntryPoint()
        2 -> DefaultSecureBackupSetupEntryPoint()
        else -> DefaultSecureBackupEntryPoint()
    }
}

/** The secure backup flow. */
class SecureBackupFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val setupEntryPoint: DefaultSecureBackupSetupEntryPoint) :
    Node(buildContext, plugins = plugins)

/** Checks, formats and parses recovery keys. */
class RecoveryKeyTools
