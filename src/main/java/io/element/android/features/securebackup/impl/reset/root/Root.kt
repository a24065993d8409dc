/*
 * Declares the reset root node and its presenter; the presenter keeps the Rust Matrix client, the
 * encryption service and the session verification service, and the node keeps only the presenter.
 */
package io.element.android.features.securebackup.impl.reset.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService

class ResetIdentityRootNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ResetIdentityRootPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * All three are stored as public read-only properties.
 */
class ResetIdentityRootPresenter(
    val matrixClient: RustMatrixClient,
    val encryptionService: RustEncryptionService,
    val sessionVerificationService: RustSessionVerificationService,
)
