/*
 * Declares the root screen of device linking. The node keeps its presenter, and the presenter
 * keeps the Matrix client and the mobile-linking handler, which itself holds a Matrix client.
 */
package io.element.android.features.linknewdevice.impl.screens.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Chooses the kind of device to link. */
class LinkNewDeviceRootNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: LinkNewDeviceRootPresenter) :
    Node(buildContext, plugins = plugins)

class LinkNewDeviceRootPresenter(val matrixClient: RustMatrixClient, val linkNewMobileHandler: LinkNewMobileHandler)
