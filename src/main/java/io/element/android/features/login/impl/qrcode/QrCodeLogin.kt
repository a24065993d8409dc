package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.x.di.AppGraph

/** Signs in by scanning a QR code another session shows. */
class QrCodeLoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val appGraph: AppGraph.Impl,
    val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins = plugins)
