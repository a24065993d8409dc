/*
 * Declares the room directory node and its presenter; the node keeps the presenter, which keeps
 * coroutine dispatchers and the Rust room directory service.
 */
package io.element.android.features.roomdirectory.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryService

class RoomDirectoryNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: RoomDirectoryPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Both dependencies are stored as public read-only properties.
 */
class RoomDirectoryPresenter(val dispatchers: CoroutineDispatchers, val roomDirectoryService: RustRoomDirectoryService)
