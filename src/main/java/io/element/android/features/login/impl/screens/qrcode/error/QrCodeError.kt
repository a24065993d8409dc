/*
 * Declares the QR code error node; its one dependency beyond build context and plugins is
 * BuildMeta.
 */
package io.element.android.features.login.impl.screens.qrcode.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta

class QrCodeErrorNode(buildContext: BuildContext, plugins: List<Plugin>, val buildMeta: BuildMeta) : Node(buildContext, plugins = plugins)
