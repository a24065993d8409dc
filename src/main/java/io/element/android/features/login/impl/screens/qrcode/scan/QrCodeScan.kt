/*
 * Declares the QR code scan node, which takes a presenter instance rather than a factory.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class QrCodeScanNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: QrCodeScanPresenter) :
    Node(buildContext, plugins = plugins)

class QrCodeScanPresenter
