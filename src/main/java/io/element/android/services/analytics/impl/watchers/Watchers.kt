package io.element.android.services.analytics.impl.watchers

import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import kotlinx.coroutines.CoroutineScope

/** Measures the app's cold start. */
class DefaultAnalyticsColdStartWatcher

/** Measures how long the room list takes to load. */
class DefaultAnalyticsRoomListStateWatcher(
    val appForegroundStateService: DefaultAppForegroundStateService,
    val networkMonitor: NetworkMonitor,
    val roomListService: RustRoomListService,
    val analyticsService: AnalyticsService,
    val sessionCoroutineScope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
)
