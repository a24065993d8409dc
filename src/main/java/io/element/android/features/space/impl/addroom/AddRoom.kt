/*
 * Declares the add-room-to-space screen. AddRoomToSpaceNode holds an AddRoomToSpacePresenter,
 * which takes the space's room list, the space service and the search data source's Factory.Impl,
 * an AssistedFactoryImpl over a delegate factory.
 */
package io.element.android.features.space.impl.addroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService

class AddRoomToSpaceNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: AddRoomToSpacePresenter) :
    Node(buildContext, plugins = plugins)

class AddRoomToSpacePresenter(
    val spaceRoomList: RustSpaceRoomList,
    val spaceService: RustSpaceService,
    val searchDataSourceFactory: AddRoomToSpaceSearchDataSource.Factory.Impl,
)

/** Searches the rooms that can be added to a space. */
class AddRoomToSpaceSearchDataSource {
    interface Factory {
        typealias Impl = `AddRoomToSpaceSearchDataSource$Factory$Impl`
    }
}

/**
 * All building comes from AssistedFactoryImpl and its delegate; this class adds only the Factory
 * type.
 */
class `AddRoomToSpaceSearchDataSource$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), AddRoomToSpaceSearchDataSource.Factory
