/*
 * Declares the home feature's entry point, flow node and presenter, and pairs each with a
 * MetroFactory reached through a nested typealias. The three factories take different shapes. The
 * entry point's factory needs no providers. The presenter's factory takes its providers as a
 * vararg and calls them by index in constructor order. The flow node's factory only stores its ten
 * providers in named public fields and has no invoke. HomePresenter depends on RoomListPresenter
 * and on HomePresenterInput6, which groups the client with the seen-invites store.
 */
package io.element.android.features.home.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/** Opens the home screen. */
class DefaultHomeEntryPoint {
    /**
     * Points DefaultHomeEntryPoint.MetroFactory at the no-argument factory below.
     */
    typealias MetroFactory = `DefaultHomeEntryPoint$MetroFactory`
}

/**
 * Needs no providers because the entry point's constructor takes no arguments. Each invoke returns
 * a new instance.
 */
class `DefaultHomeEntryPoint$MetroFactory` : Factory<DefaultHomeEntryPoint> {
    override fun invoke() = DefaultHomeEntryPoint()
}

/** The home flow: the room list and what it opens. */
class HomeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val matrixClient: RustMatrixClient,
    val presenter: HomePresenter,
    val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
    val analyticsService: AnalyticsService,
    val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    val declineInviteAndBlockUserEntryPoint: DefaultDeclineAndBlockEntryPoint,
    val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    val leaveRoomRenderer: InternalLeaveRoomRenderer,
    val sessionCoroutineScope: CoroutineScope,
) : Node(buildContext, plugins = plugins) {
    /**
     * Names the provider holder below. Unlike the other MetroFactory classes, it implements no
     * Factory and builds nothing itself.
     */
    typealias MetroFactory = `HomeFlowNode$MetroFactory`
}

/** Holds ten providers; the Impl id that reads it decides what they give. */
class `HomeFlowNode$MetroFactory`(
    @JvmField val matrixClient: Provider<*>,
    @JvmField val presenter: Provider<*>,
    @JvmField val inviteFriendsUseCase: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val acceptDeclineInviteView: Provider<*>,
    @JvmField val reportRoomEntryPoint: Provider<*>,
    @JvmField val declineInviteAndBlockUserEntryPoint: Provider<*>,
    @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
    @JvmField val leaveRoomRenderer: Provider<*>,
    @JvmField val sessionCoroutineScope: Provider<*>,
) {
    /**
     * Holds create as a property rather than a function.
     */
    companion object {
        /**
         * A constructor reference, so create(a, …, j) is the same as calling the constructor with
         * those ten providers in that order.
         */
        val create = ::`HomeFlowNode$MetroFactory`
    }
}

/** Presents the home screen. */
class HomePresenter(
    val matrixClient: RustMatrixClient,
    val syncService: RustSyncService,
    val snackbarDispatcher: SnackbarDispatcher,
    val indicatorService: DefaultIndicatorService,
    val roomListPresenter: RoomListPresenter,
    val input6: HomePresenterInput6,
    val rageshakeFeatureAvailability: DefaultRageshakeFeatureAvailability,
    val sessionStore: DatabaseSessionStore,
    val announcementService: DefaultAnnouncementService,
    val featureFlagService: DefaultFeatureFlagService,
    val appCoroutineScope: CoroutineScope,
) {
    /**
     * Points HomePresenter.MetroFactory at the index-based factory below.
     */
    typealias MetroFactory = `HomePresenter$MetroFactory`
}

/**
 * Accepts any number of providers without checking the count. If it gets fewer than eleven, invoke
 * throws ArrayIndexOutOfBoundsException when it reaches the first missing index.
 */
class `HomePresenter$MetroFactory`(private vararg val p: Provider<*>) : Factory<HomePresenter> {
    /**
     * Index equals constructor position minus one, so p[5] gives HomePresenterInput6 and p[10] the
     * app scope. If p[1] and p[2] are swapped, the cast of the snackbar dispatcher to
     * RustSyncService throws.
     */
    override fun invoke() = HomePresenter(
        p[0]() as RustMatrixClient,
        p[1]() as RustSyncService,
        p[2]() as SnackbarDispatcher,
        p[3]() as DefaultIndicatorService,
        p[4]() as RoomListPresenter,
        p[5]() as HomePresenterInput6,
        p[6]() as DefaultRageshakeFeatureAvailability,
        p[7]() as DatabaseSessionStore,
        p[8]() as DefaultAnnouncementService,
        p[9]() as DefaultFeatureFlagService,
        p[10]() as CoroutineScope,
    )

    /**
     * Offers a function-style entry beside the constructor.
     */
    companion object {
        // Spreads the received array back into the constructor's vararg, keeping the providers'
        // order.
        fun create(vararg p: Provider<*>) = `HomePresenter$MetroFactory`(*p)
    }
}

/** HomePresenter's sixth input, built from the client and the seen-invites store. */
class HomePresenterInput6(val matrixClient: RustMatrixClient, val seenInvitesStore: io.element.android.features.invite.impl.SeenInvitesStore)
