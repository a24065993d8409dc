package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultDeviceUnlockEntryPoint
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope

/** Opens the link-new-device flow. */
class DefaultLinkNewDeviceEntryPoint {
    typealias MetroFactory = `DefaultLinkNewDeviceEntryPoint$MetroFactory`
}

class `DefaultLinkNewDeviceEntryPoint$MetroFactory` : Factory<DefaultLinkNewDeviceEntryPoint> {
    override fun invoke() = DefaultLinkNewDeviceEntryPoint()
}

/** Signs a desktop in with this session. */
class LinkNewDesktopHandler(val matrixClient: RustMatrixClient)

/** Signs a mobile in with this session. */
class LinkNewMobileHandler(val matrixClient: RustMatrixClient)

/** The flow that signs another device in with this session. */
class LinkNewDeviceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sessionCoroutineScope: CoroutineScope,
    val linkNewMobileHandler: LinkNewMobileHandler,
    val linkNewDesktopHandler: LinkNewDesktopHandler,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
    val deviceUnlockEntryPoint: DefaultDeviceUnlockEntryPoint,
) : Node(buildContext, plugins = plugins)
