package io.element.android.features.preferences.impl.tasks

import android.content.Context
import io.element.android.features.invite.impl.SeenInvitesStore
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.api.PushService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import okhttp3.OkHttpClient

/** Clears the session's caches and restarts it. */
class DefaultClearCacheUseCase(
    val context: Context,
    val matrixClient: RustMatrixClient,
    val dispatchers: CoroutineDispatchers,
    val cacheService: DefaultCacheService,
    val okHttpClient: OkHttpClient,
    val pushService: PushService,
    val seenInvitesStore: SeenInvitesStore,
    val activeRoomsHolder: DefaultActiveRoomsHolder,
)

/** Tells the app's screens when a session's cache is cleared. */
class DefaultCacheService
