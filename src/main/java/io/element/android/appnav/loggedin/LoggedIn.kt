/*
 * Declares the logged-in node and presenter, their provider holders, and a merged two-provider
 * factory. LoggedInPresenter$MetroFactory is the only factory here typed to its product: invoke
 * reads its nine providers in constructor order, casts each and returns a new LoggedInPresenter.
 * SendQueues$MetroFactory instead returns Any and picks one of seven products by classId, falling
 * back to SendQueues. The node's holder only stores its provider.
 */
package io.element.android.appnav.loggedin

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.home.impl.roomlist.RoomListRoomSummaryFactory
import io.element.android.features.home.impl.search.GlobalSearchPresenterInput10Input1
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryPresenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.features.login.impl.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.impl.battery.BatteryOptimization
import io.element.android.libraries.push.impl.battery.BatteryOptimizationInput2
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.libraries.usersearch.impl.MatrixUserRepositoryInput2
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/** The signed-in session's home screen host. */
class LoggedInNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: LoggedInPresenter) :
    Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `LoggedInNode$MetroFactory`
}

/** Holds one provider; the Impl id that reads it decides what it gives. */
class `LoggedInNode$MetroFactory`(@JvmField val loggedInPresenter: Provider<*>)

/** Presents the signed-in session's state: sync, push, verification and encryption. */
class LoggedInPresenter(
    val matrixClient: RustMatrixClient,
    val syncService: RustSyncService,
    val pushService: PushService,
    val sessionVerificationService: RustSessionVerificationService,
    val analyticsService: AnalyticsService,
    val encryptionService: RustEncryptionService,
    val networkMonitor: NetworkMonitor,
    val localNetworkPermissionAdvisor: DefaultLocalNetworkPermissionAdvisor,
    val permissionsPresenterFactory: DefaultPermissionsPresenter.Factory.Impl,
) {
    /**
     * Lets code write LoggedInPresenter.MetroFactory for the typed factory below.
     */
    typealias MetroFactory = `LoggedInPresenter$MetroFactory`
}

/**
 * Typed as Factory<LoggedInPresenter>, so callers get a LoggedInPresenter without casting. The
 * providers are private, so only invoke can read them.
 */
class `LoggedInPresenter$MetroFactory`(
    private val matrixClient: Provider<*>,
    private val syncService: Provider<*>,
    private val pushService: Provider<*>,
    private val sessionVerificationService: Provider<*>,
    private val analyticsService: Provider<*>,
    private val encryptionService: Provider<*>,
    private val networkMonitor: Provider<*>,
    private val localNetworkPermissionAdvisor: Provider<*>,
    private val permissionsPresenterFactory: Provider<*>,
) : Factory<LoggedInPresenter> {
    /**
     * Calls the nine providers in parameter order and casts each. A provider giving another type
     * throws ClassCastException here and no presenter is built. Each call builds a new presenter
     * and calls every provider again.
     */
    override fun invoke() = LoggedInPresenter(
        matrixClient() as RustMatrixClient,
        syncService() as RustSyncService,
        pushService() as PushService,
        sessionVerificationService() as RustSessionVerificationService,
        analyticsService() as AnalyticsService,
        encryptionService() as RustEncryptionService,
        networkMonitor() as NetworkMonitor,
        localNetworkPermissionAdvisor() as DefaultLocalNetworkPermissionAdvisor,
        permissionsPresenterFactory() as DefaultPermissionsPresenter.Factory.Impl,
    )

    /**
     * The companion holds only the constructor reference, so the factory has no shared state
     * across instances.
     */
    companion object {
        // Constructor reference: the nine providers go in the same order invoke passes their
        // results to LoggedInPresenter.
        val create = ::`LoggedInPresenter$MetroFactory`
    }
}

/** Moves the media preview settings from the app preferences to the session's server-side config. */
class MediaPreviewConfigMigration(
    val mediaPreviewService: RustMediaPreviewService,
    val appPreferencesStore: DefaultAppPreferencesStore,
    val sessionCoroutineScope: CoroutineScope,
)

/** Retries the session's unsent messages when the network comes back. */
class SendQueues(val matrixClient: RustMatrixClient, val syncService: RustSyncService) {
    /**
     * Points at a factory that builds SendQueues only for ids with no branch; listed ids give
     * other types.
     */
    typealias MetroFactory = `SendQueues$MetroFactory`
}

/** Merged factory over two providers: [classId] picks the product, and any id it doesn't list builds SendQueues. */
class `SendQueues$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>, val classId: Int) : Factory<Any> {
    /**
     * Every branch, else included, calls both providers, p1 first. Example: classId 7 returns
     * RoomDirectoryPresenter from p1() as CoroutineDispatchers and p2() as
     * RustRoomDirectoryService. classId 5 has no branch and returns SendQueues, which needs p1 to
     * give a RustMatrixClient and p2 a RustSyncService.
     */
    override fun invoke(): Any = when (classId) {
        2 -> RoomListRoomSummaryFactory(p1() as DefaultDateFormatter, p2() as DefaultRoomLatestEventFormatter)
        3 -> GlobalSearchPresenterInput10Input1(p1() as Context, p2() as RustMatrixClient)
        4 -> AcceptDeclineInvitePresenter(p1() as DefaultAcceptInvite, p2() as DefaultDeclineInvite)
        7 -> RoomDirectoryPresenter(p1() as CoroutineDispatchers, p2() as RustRoomDirectoryService)
        // Id 19 needs p1 to give an Android Context. Ids 3 and 19 are the branches here whose
        // first value is a Context rather than a client or formatter.
        19 -> BatteryOptimization(p1() as Context, p2() as BatteryOptimizationInput2)
        20 -> MatrixUserRepository(p1() as RustMatrixClient, p2() as MatrixUserRepositoryInput2)
        else -> SendQueues(p1() as RustMatrixClient, p2() as RustSyncService)
    }
}
