/*
 * Declares the developer settings screen and the numbered inputs its presenter is built from. The
 * node holds a presenter factory rather than a presenter, plus a renderer for extra options. The
 * factory type is reached through the nested alias Factory.Impl, which names a class that hands
 * its delegate to AssistedFactoryImpl. The input classes group the client, session cache,
 * notification drawer, dispatchers and file size formatter.
 */
package io.element.android.features.preferences.impl.developer

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager

class DeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: DeveloperSettingsPresenter.Factory.Impl,
    val renderer: NoopExtraDeveloperOptionsRenderer,
) : Node(buildContext, plugins = plugins)

class DeveloperSettingsPresenter {
    interface Factory {
        typealias Impl = `DeveloperSettingsPresenter$Factory$Impl`
    }
}

/**
 * delegateFactory is untyped and passed straight to AssistedFactoryImpl; Factory declares no
 * methods, so implementing it only lets this class be used where that interface type is expected.
 */
class `DeveloperSettingsPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), DeveloperSettingsPresenter.Factory

/** Renders no extra developer options. */
class NoopExtraDeveloperOptionsRenderer

// Each class below is DeveloperSettingsPresenter's input of that number, built from what its
// factory passes.
class DeveloperSettingsPresenterInput3(val matrixClient: RustMatrixClient)

class DeveloperSettingsPresenterInput4(
    val context: Context,
    val matrixClient: RustMatrixClient,
    val dispatchers: CoroutineDispatchers,
    val fileSizeFormatter: AndroidFileSizeFormatter,
)

class DeveloperSettingsPresenterInput7(val matrixClient: RustMatrixClient)

class DeveloperSettingsPresenterInput8(val matrixSessionCache: MatrixSessionCache)

class DeveloperSettingsPresenterInput10(
    val matrixClient: RustMatrixClient,
    val notificationDrawerManager: DefaultNotificationDrawerManager,
    val dispatchers: CoroutineDispatchers,
)
