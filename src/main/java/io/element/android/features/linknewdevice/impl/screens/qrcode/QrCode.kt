/*
 * Declares the QR code node and its presenter. The node receives the presenter's factory Impl
 * rather than a presenter. The Impl is an AssistedFactoryImpl that also implements the presenter's
 * Factory interface.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

/** Shows the QR code the other device scans. */
class ShowQrCodeNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: ShowQrCodePresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class ShowQrCodePresenter {
    interface Factory {
        /**
         * Lets callers write ShowQrCodePresenter.Factory.Impl for the backtick-named class below.
         */
        typealias Impl = `ShowQrCodePresenter$Factory$Impl`
    }
}

class `ShowQrCodePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ShowQrCodePresenter.Factory
