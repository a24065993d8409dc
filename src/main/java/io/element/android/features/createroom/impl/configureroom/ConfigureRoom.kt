package io.element.android.features.createroom.impl.configureroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.matrix.impl.room.DefaultRoomAliasHelper
import io.element.android.services.analytics.api.AnalyticsService

/** Sets a new room's name, topic, avatar and visibility. */
class ConfigureRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ConfigureRoomPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins)

class ConfigureRoomPresenter {
    interface Factory {
        typealias Impl = `ConfigureRoomPresenter$Factory$Impl`
    }

    typealias MetroFactory = `ConfigureRoomPresenter$MetroFactory`
}

class `ConfigureRoomPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ConfigureRoomPresenter.Factory

/** Holds the providers of the presenter's dependencies, for its factory. */
class `ConfigureRoomPresenter$MetroFactory`(vararg val providers: Provider<*>) {
    companion object {
        fun create(vararg providers: Provider<*>) = `ConfigureRoomPresenter$MetroFactory`(*providers)
    }
}

/** ConfigureRoomPresenter's first input, built from the room alias helper. */
class ConfigureRoomPresenterInput1(val roomAliasHelper: DefaultRoomAliasHelper)
