/*
 * Sets up the report room screen: the node holds an assisted presenter factory, and the presenter
 * carries two aliases, Factory.Impl and MetroFactory, the latter naming the Java class that stores
 * a classId and one provider.
 */
package io.element.android.features.reportroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.matrix.impl.RustMatrixClient

class DefaultReportRoomEntryPoint

class ReportRoomNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: ReportRoomPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class ReportRoomPresenter {
    typealias MetroFactory = `ReportRoomPresenter$MetroFactory`

    interface Factory {
        typealias Impl = `ReportRoomPresenter$Factory$Impl`
    }
}

/**
 * Passes the untyped delegate straight to AssistedFactoryImpl.
 */
class `ReportRoomPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ReportRoomPresenter.Factory

/** ReportRoomPresenter's input, built from the client. */
class ReportRoomPresenterInput1(val matrixClient: RustMatrixClient)
