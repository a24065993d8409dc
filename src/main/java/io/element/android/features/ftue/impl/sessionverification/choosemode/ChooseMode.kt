/*
 * Declares the node and presenter for choosing how to verify a session; the node receives its
 * presenter as a constructor argument and passes its build context and plugins straight to the
 * Appyx Node.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

/** Lets the user choose how to verify the session. */
class ChooseSelfVerificationModeNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: Presenter<*>) :
    Node(buildContext, plugins = plugins)

/**
 * Keeps the Rust client and encryption service as its only state; as a Presenter<Unit>, the state
 * it presents is Unit.
 */
class ChooseSelfVerificationModePresenter(val matrixClient: RustMatrixClient, val encryptionService: RustEncryptionService) :
    Presenter<Unit>
