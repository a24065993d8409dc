/*
 * Wires a space's flow. DefaultSpaceEntryPoint comes with a factory that takes no dependencies.
 * SpaceFlowNode takes its room, the space service, a graph factory, two further entry points and
 * the session coroutine scope, and starts its backstack on NavTarget.Root.
 * SpaceFlowNode.MetroFactory holds one provider for each of those six dependencies, in the
 * constructor's order.
 */
package io.element.android.features.space.impl

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.`SpaceFlowGraph$Factory`
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope

/** Opens a space. */
class DefaultSpaceEntryPoint {
    typealias MetroFactory = `DefaultSpaceEntryPoint$MetroFactory`
}

class `DefaultSpaceEntryPoint$MetroFactory` : Factory<DefaultSpaceEntryPoint> {
    /**
     * Builds a new DefaultSpaceEntryPoint on each invoke, since the entry point takes no
     * dependencies.
     */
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
) : BackstackFlowNode<SpaceFlowNode.NavTarget>(SpaceFlowNode.NavTarget.Root, buildContext, plugins, 5) {
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }

    typealias MetroFactory = `SpaceFlowNode$MetroFactory`
}

/** The content each child of the flow is shown with. */
object SpaceFlowNodeViewBackstackView2 : BackstackViewContent()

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
        /**
         * A reference to the constructor, so it can be passed wherever a six-argument function is
         * wanted; it takes the providers in the order SpaceFlowNode lists those dependencies after
         * buildContext and plugins: room, spaceService, graphFactory, the two entry points, then
         * sessionCoroutineScope.
         */
        val create = ::`SpaceFlowNode$MetroFactory`
    }
}
