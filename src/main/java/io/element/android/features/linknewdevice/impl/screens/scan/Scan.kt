/*
 * Declares the QR-scanning node, which keeps its presenter, and that presenter, which keeps the
 * desktop-linking handler and nothing else.
 */
package io.element.android.features.linknewdevice.impl.screens.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler

/** Scans the QR code a desktop shows. */
class ScanQrCodeNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ScanQrCodePresenter) :
    Node(buildContext, plugins = plugins)

class ScanQrCodePresenter(val linkNewDesktopHandler: LinkNewDesktopHandler)
