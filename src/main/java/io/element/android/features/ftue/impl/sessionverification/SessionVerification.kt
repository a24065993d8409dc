package io.element.android.features.ftue.impl.sessionverification

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.architecture.Presenter

/** Verifies the new session during first use. */
class FtueSessionVerificationFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
    val presenter: Presenter<*>,
    val directLogoutView: DefaultDirectLogoutView,
) : Node(buildContext, plugins = plugins)
