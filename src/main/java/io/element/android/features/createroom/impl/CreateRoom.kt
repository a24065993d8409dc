/*
 * Declares the create-room entry point and flow node with their factories. Each MetroFactory
 * typealias points at a backtick-named class, and the assisted factory's Impl builds the node from
 * the build context and plugins it is given.
 */
package io.element.android.features.createroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.architecture.AssistedNodeFactory

/** Opens the create-room flow. */
class DefaultCreateRoomEntryPoint {
    typealias MetroFactory = `DefaultCreateRoomEntryPoint$MetroFactory`
}

class `DefaultCreateRoomEntryPoint$MetroFactory` : Factory<DefaultCreateRoomEntryPoint> {
    /**
     * Builds a fresh entry point on every call, and nothing is cached.
     */
    override fun invoke() = DefaultCreateRoomEntryPoint()
}

/** The create-room flow. */
class CreateRoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `CreateRoomFlowNode$MetroFactory`
}

/** [CreateRoomFlowNode] takes no dependencies, so its factory holds none. */
class `CreateRoomFlowNode$MetroFactory`

interface CreateRoomFlowNodeAssistedFactory {
    typealias Impl = `CreateRoomFlowNodeAssistedFactory$Impl`
}

class `CreateRoomFlowNodeAssistedFactory$Impl`(val delegateFactory: `CreateRoomFlowNode$MetroFactory`) :
    AssistedNodeFactory<CreateRoomFlowNode> {
    /**
     * Each call builds a new node from the given context and plugins.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>) = CreateRoomFlowNode(buildContext, plugins)
}
