package io.element.android.features.space.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.`SpaceFlowGraph$Factory`
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope

/** Opens a space. */
class DefaultSpaceEntryPoint {
    typealias MetroFactory = `DefaultSpaceEntryPoint$MetroFactory`
}

class `DefaultSpaceEntryPoint$MetroFactory` : Factory<DefaultSpaceEntryPoint> {
    override fun invoke() = DefaultSpaceEntryPoint()
}

/** A space's flow. */
class SpaceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val room: JoinedRustRoom,
    val spaceService: RustSpaceService,
    val graphFactory: `SpaceFlowGraph$Factory`,
    val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    val sessionCoroutineScope: CoroutineScope,
) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `SpaceFlowNode$MetroFactory`
}

/** Holds six providers; what reads it decides what they give. */
class `SpaceFlowNode$MetroFactory`(
    @JvmField val room: Provider<*>,
    @JvmField val spaceService: Provider<*>,
    @JvmField val graphFactory: Provider<*>,
    @JvmField val createRoomEntryPoint: Provider<*>,
    @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
    @JvmField val sessionCoroutineScope: Provider<*>,
) {
    companion object {
        val create = ::`SpaceFlowNode$MetroFactory`
    }
}
