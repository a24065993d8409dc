/*
 * RoomFlowNode takes five dependencies as constructor values, and its MetroFactory holds one
 * Provider for each in the same order. create references that holder's constructor. No code in
 * this file calls any of the providers.
 */
package io.element.android.appnav.room

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.roomaliasresolver.impl.DefaultRoomAliasResolverEntryPoint
import io.element.android.libraries.matrix.api.room.RoomMembershipObserver
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService

/** The flow of one room, joined or not. */
class RoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val client: RustMatrixClient,
    val joinRoomEntryPoint: DefaultJoinRoomEntryPoint,
    val roomAliasResolverEntryPoint: DefaultRoomAliasResolverEntryPoint,
    val membershipObserver: RoomMembershipObserver,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins) {
    /**
     * Lets code write RoomFlowNode.MetroFactory for the holder below.
     */
    typealias MetroFactory = `RoomFlowNode$MetroFactory`
}

/** Holds five providers; the Impl id that reads it decides what they give. */
class `RoomFlowNode$MetroFactory`(
    @JvmField val client: Provider<*>,
    @JvmField val joinRoomEntryPoint: Provider<*>,
    @JvmField val roomAliasResolverEntryPoint: Provider<*>,
    @JvmField val membershipObserver: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
) {
    companion object {
        /**
         * Takes the client, join room, alias resolver, membership observer and analytics providers
         * positionally.
         */
        val create = ::`RoomFlowNode$MetroFactory`
    }
}
