package io.element.android.appnav.verification

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.ftue.impl.DefaultSessionVerificationEntryPoint
import io.element.android.features.verifysession.impl.incoming.DefaultIncomingVerificationEntryPoint
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.x.di.DefaultSessionGraphFactory

/** Watches for verification requests from the user's other sessions. */
class IncomingVerificationRequestObserver

/** Answers a verification request from another session. */
class OtherSessionIncomingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sessionGraphFactory: DefaultSessionGraphFactory,
    val matrixClientProvider: MatrixClientProvider,
    val incomingVerificationEntryPoint: DefaultIncomingVerificationEntryPoint,
) : Node(buildContext, plugins = plugins)

/** Verifies this session with another one. */
class OtherSessionVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sessionGraphFactory: DefaultSessionGraphFactory,
    val matrixClientProvider: MatrixClientProvider,
    val sessionVerificationEntryPoint: DefaultSessionVerificationEntryPoint,
) : Node(buildContext, plugins = plugins)
