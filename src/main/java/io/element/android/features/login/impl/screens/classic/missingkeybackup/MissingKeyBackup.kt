/*
 * Declares the missing key backup node, which keeps its presenter as a public property, and that
 * presenter, an empty class.
 */
package io.element.android.features.login.impl.screens.classic.missingkeybackup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class MissingKeyBackupNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: MissingKeyBackupPresenter) :
    Node(buildContext, plugins = plugins)

class MissingKeyBackupPresenter
