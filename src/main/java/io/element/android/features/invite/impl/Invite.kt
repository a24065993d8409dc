/*
 * Declares the invite use cases, the seen-invites store and its factory, and a merged factory that
 * DefaultDeclineInvite's MetroFactory alias names. That factory holds three or four providers and
 * a class id. On each invoke it calls the providers and casts each result by position into the
 * constructor the id selects. Most of its products belong to other features, so callers receive
 * Any and cast it to their type. The accept and decline use cases share the client, the
 * notification drawer manager and the seen-invites store.
 */
package io.element.android.features.invite.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.home.impl.roomlist.RoomListPresenterInput2
import io.element.android.features.joinroom.impl.DefaultJoinRoom
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenterInput10
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootPresenter
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.json.DefaultJsonProvider
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Declines an invite and clears its notification. */
class DefaultDeclineInvite(
    val matrixClient: RustMatrixClient,
    val notificationDrawerManager: DefaultNotificationDrawerManager,
    val seenInvitesStore: SeenInvitesStore,
) {
    /**
     * Lets DefaultDeclineInvite.MetroFactory name the merged factory below.
     */
    typealias MetroFactory = `DefaultDeclineInvite$MetroFactory`
}

/** Accepts an invite: joins the room and clears its notification. Named as DefaultDeclineInvite's counterpart. */
class DefaultAcceptInvite(
    val matrixClient: RustMatrixClient,
    val joinRoom: DefaultJoinRoom,
    val notificationDrawerManager: DefaultNotificationDrawerManager,
    val seenInvitesStore: SeenInvitesStore,
)

/** The invites the user has already seen, kept per session. */
class SeenInvitesStore(val storeFactory: DefaultSeenInvitesStoreFactory, val matrixClient: RustMatrixClient)

/** Makes each session's seen-invites store. */
class DefaultSeenInvitesStoreFactory

/**
 * Merged factory over three or four providers: [classId] picks the product, and any id it doesn't
 * list builds DefaultDeclineInvite. The form over four providers (id 2) builds the invite-friends
 * use case, create (id 1) the enterprise service.
 */
class `DefaultDeclineInvite$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>?,
    val classId: Int,
) : Factory<Any> {
    /**
     * Leaves p4 null, so this form suits only ids whose branch reads three providers.
     */
    constructor(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, classId: Int) : this(p1, p2, p3, null, classId)

    /**
     * Taking a fourth provider fixes the id at 2, the only branch that uses p4.
     */
    constructor(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>) : this(p1, p2, p3, p4, 2)

    /**
     * A new object is built on each call. Ids that match no branch, such as 4, 5 or 7, build
     * DefaultDeclineInvite from the same three providers.
     */
    override fun invoke(): Any = when (classId) {
        // create(a, b, c) lands here: a must give the JSON provider and c the HTTP client's
        // factory Impl.
        1 -> DefaultEnterpriseService(p1() as DefaultJsonProvider, p2() as CoroutineDispatchers, p3() as RustHttpClient.Factory.Impl)
        // Needs a non-null p4. If the three-provider form is given id 2, p4!! throws
        // NullPointerException before anything is built.
        2 -> DefaultInviteFriendsUseCase(p1() as AndroidStringProvider, p2() as RustMatrixClient, p3() as BuildMeta, p4!!() as DefaultPermalinkBuilder)
        // Here p3 is the notification conversation service, while the same slot holds the
        // seen-invites store when the id falls through to the default branch.
        3 -> RoomListPresenterInput2(p1() as RustMatrixClient, p2() as CoroutineDispatchers, p3() as DefaultNotificationConversationService)
        6 -> DeveloperSettingsPresenterInput10(p1() as RustMatrixClient, p2() as DefaultNotificationDrawerManager, p3() as CoroutineDispatchers)
        // Builds a presenter from a different feature out of the client, encryption and
        // verification services.
        10 -> ResetIdentityRootPresenter(p1() as RustMatrixClient, p2() as RustEncryptionService, p3() as RustSessionVerificationService)
        11 -> DefaultStartDMAction(p1() as RustMatrixClient, p2() as AnalyticsService, p3() as DefaultSessionEnterpriseService)
        else -> DefaultDeclineInvite(p1() as RustMatrixClient, p2() as DefaultNotificationDrawerManager, p3() as SeenInvitesStore)
    }

    /**
     * Makes the id-1, three-provider form available under the name create.
     */
    companion object {
        /**
         * Exposes create as a static method for Java callers.
         */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>) = `DefaultDeclineInvite$MetroFactory`(p1, p2, p3, 1)
    }
}
