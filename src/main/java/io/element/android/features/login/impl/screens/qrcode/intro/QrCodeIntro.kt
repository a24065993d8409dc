/*
 * Declares the QR code intro node, which takes a presenter instance rather than a factory.
 */
package io.element.android.features.login.impl.screens.qrcode.intro

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class QrCodeIntroNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: QrCodeIntroPresenter) :
    Node(buildContext, plugins = plugins)

class QrCodeIntroPresenter
