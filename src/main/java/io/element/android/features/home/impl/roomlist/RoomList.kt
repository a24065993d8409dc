/*
 * RoomListPresenter collects seventeen dependencies, among them the room list data source, the
 * global search presenter and several numbered input classes that each group a few services. Its
 * vararg factory builds it by calling each provider by index and casting the result to the type at
 * that constructor position. RoomListDataSource takes a RoomListRoomSummaryFactory, which holds
 * the date and latest-event formatters, together with the room list and notification-settings
 * services. Some input classes are built by merged factories elsewhere: RoomListPresenterInput2 by
 * the invite factory with id 3, and RoomListPresenterInput14 by the knock-room factory with id 2.
 */
package io.element.android.features.home.impl.roomlist

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.SeenInvitesStore
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.DefaultDateTimeObserver
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.permissions.impl.FullScreenIntentPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.push.impl.battery.BatteryOptimizationPresenter
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import kotlinx.coroutines.CoroutineScope

/** Presents the session's room list. */
class RoomListPresenter(
    val matrixClient: RustMatrixClient,
    val input2: RoomListPresenterInput2,
    val roomListDataSource: RoomListDataSource,
    val input4: RoomListPresenterInput4,
    val input5: RoomListPresenterInput5,
    val analyticsService: AnalyticsService,
    val acceptDeclineInvitePresenter: AcceptDeclineInvitePresenter,
    val fullScreenIntentPermissionsPresenter: FullScreenIntentPermissionsPresenter,
    val batteryOptimizationPresenter: BatteryOptimizationPresenter,
    val input10: RoomListPresenterInput10,
    val seenInvitesStore: SeenInvitesStore,
    val announcementService: DefaultAnnouncementService,
    val analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher,
    val input14: RoomListPresenterInput14,
    val searchPresenter: GlobalSearchPresenter,
    val featureFlagService: DefaultFeatureFlagService,
    val sessionStore: DatabaseSessionStore,
) {
    /**
     * Points RoomListPresenter.MetroFactory at the index-based factory below.
     */
    typealias MetroFactory = `RoomListPresenter$MetroFactory`
}

/**
 * Needs seventeen providers, ordered like the constructor. No count check happens here; a short
 * array fails only inside invoke.
 */
class `RoomListPresenter$MetroFactory`(private vararg val p: Provider<*>) : Factory<RoomListPresenter> {
    /**
     * Index is the constructor position minus one, which is why the numbered inputs sit one slot
     * below their number: Input10 is p[9] and Input14 is p[13]. A provider placed one slot off
     * fails its cast, for example the data source at p[3] cast to RoomListPresenterInput4.
     */
    override fun invoke() = RoomListPresenter(
        p[0]() as RustMatrixClient,
        p[1]() as RoomListPresenterInput2,
        p[2]() as RoomListDataSource,
        p[3]() as RoomListPresenterInput4,
        p[4]() as RoomListPresenterInput5,
        p[5]() as AnalyticsService,
        p[6]() as AcceptDeclineInvitePresenter,
        p[7]() as FullScreenIntentPermissionsPresenter,
        p[8]() as BatteryOptimizationPresenter,
        p[9]() as RoomListPresenterInput10,
        p[10]() as SeenInvitesStore,
        p[11]() as DefaultAnnouncementService,
        p[12]() as DefaultAnalyticsColdStartWatcher,
        p[13]() as RoomListPresenterInput14,
        p[14]() as GlobalSearchPresenter,
        p[15]() as DefaultFeatureFlagService,
        p[16]() as DatabaseSessionStore,
    )

    /**
     * Forwards the given providers, unchanged and in order, to the constructor.
     */
    companion object {
        fun create(vararg p: Provider<*>) = `RoomListPresenter$MetroFactory`(*p)
    }
}

/** The session's rooms, kept up to date from the room list service. */
class RoomListDataSource(
    val roomListService: RustRoomListService,
    val roomSummaryFactory: RoomListRoomSummaryFactory,
    val dispatchers: CoroutineDispatchers,
    val notificationSettingsService: RustNotificationSettingsService,
    val sessionCoroutineScope: CoroutineScope,
    val dateTimeObserver: DefaultDateTimeObserver,
    val analyticsService: AnalyticsService,
)

/** Makes the room list's summaries, with their dates and latest events formatted. */
class RoomListRoomSummaryFactory(val dateFormatter: DefaultDateFormatter, val roomLatestEventFormatter: DefaultRoomLatestEventFormatter)

// Each class below is RoomListPresenter's input of that number (or an input of one), built from
// what its factory passes.
class RoomListPresenterInput2(
    val matrixClient: RustMatrixClient,
    val dispatchers: CoroutineDispatchers,
    val notificationConversationService: DefaultNotificationConversationService,
)

/**
 * Adds one level of nesting: building Input4 requires an Input4Input1 instance first.
 */
class RoomListPresenterInput4(val input1: RoomListPresenterInput4Input1)

/**
 * Has no constructor parameters, so it can be made without any provider.
 */
class RoomListPresenterInput4Input1

/**
 * Holds the search data source factory. GlobalSearchPresenter also takes a value of this same type
 * as its first input.
 */
class RoomListPresenterInput5(val searchDataSourceFactory: RoomListSearchDataSource.Factory.Impl)

/**
 * Groups four of RoomListPresenter's services: the client, the notification drawer manager,
 * session preferences and dispatchers.
 */
class RoomListPresenterInput10(
    val matrixClient: RustMatrixClient,
    val notificationDrawerManager: DefaultNotificationDrawerManager,
    val sessionPreferencesStore: DefaultSessionPreferencesStore,
    val dispatchers: CoroutineDispatchers,
)

/**
 * Wraps only the client. The knock-room factory builds it from its client provider when the id is
 * 2.
 */
class RoomListPresenterInput14(val matrixClient: RustMatrixClient)
