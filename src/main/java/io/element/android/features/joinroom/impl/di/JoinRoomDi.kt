/*
 * DefaultKnockRoom holds only the client. Its MetroFactory alias names a merged factory that turns
 * one client provider into one of several client-only types, chosen by class id. The join-room
 * presenter factory class takes eight dependencies. Three of its types, DefaultKnockRoom,
 * JoinRoomPresenterFactoryInput4 and JoinRoomPresenterFactoryInput5, are among what that merged
 * factory builds.
 */
package io.element.android.features.joinroom.impl.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.deactivation.impl.AccountDeactivationPresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenterInput14
import io.element.android.features.invite.impl.SeenInvitesStore
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.joinroom.impl.DefaultJoinRoom
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.logout.impl.direct.DirectLogoutPresenter
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenterInput7
import io.element.android.features.reportroom.impl.ReportRoomPresenterInput1
import io.element.android.features.roomaliasresolver.impl.di.`RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Knocks on a room to ask to join it. */
class DefaultKnockRoom(val matrixClient: RustMatrixClient) {
    /**
     * Lets DefaultKnockRoom.MetroFactory name the merged factory below.
     */
    typealias MetroFactory = `DefaultKnockRoom$MetroFactory`
}

/** Merged factory over the client: [classId] picks the product, and any id it doesn't list builds DefaultKnockRoom. */
class `DefaultKnockRoom$MetroFactory`(val matrixClient: Provider<*>, val classId: Int) : Factory<Any> {
    /**
     * Returns Any, so callers cast the result to the type their id selects. A new object is made
     * on each call.
     */
    override fun invoke(): Any {
        // The provider is called and cast once, before the branch. Every id therefore receives the
        // same client value, and a provider that gives something other than a RustMatrixClient
        // fails here for any id.
        val client = matrixClient() as RustMatrixClient
        // Ids 8, 9, 11–17, 19, 20 and any other unlisted value fall through to DefaultKnockRoom.
        return when (classId) {
            1 -> AccountDeactivationPresenter(client)
            2 -> RoomListPresenterInput14(client)
            // Ids and input numbers are offset: id 3 builds Input4, and id 4 builds Input5.
            3 -> JoinRoomPresenterFactoryInput4(client)
            4 -> JoinRoomPresenterFactoryInput5(client)
            5 -> MigrationPresenter(client)
            6 -> LinkNewDesktopHandler(client)
            7 -> LinkNewMobileHandler(client)
            10 -> DirectLogoutPresenter(client)
            18 -> DeveloperSettingsPresenterInput7(client)
            21 -> ReportRoomPresenterInput1(client)
            // Builds another feature's presenter factory from the client alone.
            22 -> `RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`(client)
            else -> DefaultKnockRoom(client)
        }
    }
}

/** Creates join-room presenters from what the join-room flow needs. */
class `JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1`(
    val matrixClient: RustMatrixClient,
    val joinRoom: DefaultJoinRoom,
    val knockRoom: DefaultKnockRoom,
    val input4: JoinRoomPresenterFactoryInput4,
    val input5: JoinRoomPresenterFactoryInput5,
    val acceptDeclineInvitePresenter: AcceptDeclineInvitePresenter,
    val buildMeta: BuildMeta,
    val seenInvitesStore: SeenInvitesStore,
)

// Each class below is the join-room presenter factory's input of that number, built from the client.
class JoinRoomPresenterFactoryInput4(val matrixClient: RustMatrixClient)

class JoinRoomPresenterFactoryInput5(val matrixClient: RustMatrixClient)
