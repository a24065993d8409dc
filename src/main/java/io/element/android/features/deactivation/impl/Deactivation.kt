/*
 * Declares the account deactivation node, which holds its presenter, and that presenter, which
 * holds the Rust Matrix client.
 */
package io.element.android.features.deactivation.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.RustMatrixClient

/**
 * It has no members, and the merged forward factory builds it for classId 5.
 */
class DefaultAccountDeactivationEntryPoint

/** Deactivates the signed-in account. */
class AccountDeactivationNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: AccountDeactivationPresenter) :
    Node(buildContext, plugins = plugins)

class AccountDeactivationPresenter(val matrixClient: RustMatrixClient)
