package io.element.android.features.securebackup.impl.reset

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlinx.coroutines.CoroutineScope

/** Runs a reset of the user's cryptographic identity. */
class ResetIdentityFlowManager(val encryptionService: RustEncryptionService, val sessionCoroutineScope: CoroutineScope)

/** The identity reset flow. */
class ResetIdentityFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val resetIdentityFlowManager: ResetIdentityFlowManager,
    val coroutineScope: CoroutineScope,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
) : Node(buildContext, plugins = plugins)
