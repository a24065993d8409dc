/*
 * Declares the room details entry point, the details flow node and screen node, and the types that
 * build or feed them. The entry point's factory needs no providers and builds a fresh instance on
 * each call to invoke. The flow node takes one entry point for each screen it can reach, plus the
 * joined room and analytics. Its factory type keeps one provider for each of these dependencies,
 * in the same order as the node's constructor.
 */
package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.services.analytics.api.AnalyticsService

/** Opens a room's details. */
class DefaultRoomDetailsEntryPoint {
    /**
     * Lets callers name the factory as DefaultRoomDetailsEntryPoint.MetroFactory; the alias and
     * its target are the same type.
     */
    typealias MetroFactory = `DefaultRoomDetailsEntryPoint$MetroFactory`
}

/**
 * Implements Metro's Factory without providers, since the entry point has no dependencies.
 */
class `DefaultRoomDetailsEntryPoint$MetroFactory` : Factory<DefaultRoomDetailsEntryPoint> {
    /**
     * Returns a new DefaultRoomDetailsEntryPoint on every call; no instance is cached here.
     */
    override fun invoke() = DefaultRoomDetailsEntryPoint()
}

/** A room's details flow. */
class RoomDetailsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val pollHistoryEntryPoint: DefaultPollHistoryEntryPoint,
    val elementCallEntryPoint: DefaultElementCallEntryPoint,
    val room: JoinedRustRoom,
    val analyticsService: AnalyticsService,
    val messagesEntryPoint: DefaultMessagesEntryPoint,
    val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    val mediaGalleryEntryPoint: DefaultMediaGalleryEntryPoint,
    val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    val rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    val securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    val roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : Node(buildContext, plugins = plugins) {
    /**
     * Exposes the provider holder as RoomDetailsFlowNode.MetroFactory.
     */
    typealias MetroFactory = `RoomDetailsFlowNode$MetroFactory`
}

/** Holds fourteen providers; what reads it decides what they give. */
class `RoomDetailsFlowNode$MetroFactory`(
    @JvmField val pollHistoryEntryPoint: Provider<*>,
    @JvmField val elementCallEntryPoint: Provider<*>,
    @JvmField val room: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val messagesEntryPoint: Provider<*>,
    @JvmField val knockRequestsListEntryPoint: Provider<*>,
    @JvmField val mediaViewerEntryPoint: Provider<*>,
    @JvmField val mediaGalleryEntryPoint: Provider<*>,
    @JvmField val outgoingVerificationEntryPoint: Provider<*>,
    @JvmField val reportRoomEntryPoint: Provider<*>,
    @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
    @JvmField val rolesAndPermissionsEntryPoint: Provider<*>,
    @JvmField val securityAndPrivacyEntryPoint: Provider<*>,
    @JvmField val roomDetailsEditEntryPoint: Provider<*>,
) {
    /**
     * Keeps the constructor reference in a companion property, so callers can pass create around
     * as a function value that takes the fourteen providers.
     */
    companion object {
        /**
         * A reference to the constructor: calling it with fourteen providers returns a new holder.
         * Argument order must match the fields, because all of them are Provider<*> and a swapped
         * pair would still compile.
         */
        val create = ::`RoomDetailsFlowNode$MetroFactory`
    }
}

/** A room's details screen. */
class RoomDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `RoomDetailsPresenter$Factory$Impl`,
    val room: BaseRoom,
    val analyticsService: AnalyticsService,
    val leaveRoomRenderer: InternalLeaveRoomRenderer,
) : Node(buildContext, plugins = plugins)

/**
 * Declared without members; RoomDetailsNode only keeps an instance of it.
 */
class `RoomDetailsPresenter$Factory$Impl`
