package io.element.android.features.location.impl.live

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.DefaultPreferencesDataStoreFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock

/** Manages the session's active live location shares. */
class DefaultActiveLiveLocationShareManager(
    val matrixClient: RustMatrixClient,
    val coordinator: LiveLocationSharingCoordinator,
    val store: LiveLocationStore,
    val systemClock: DefaultSystemClock,
    val sessionObserver: DefaultSessionObserver,
)

/** Stores the session's live location shares. */
class LiveLocationStore(val preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory, val sessionId: UserId)

/** Coordinates live location sharing across sessions. */
class LiveLocationSharingCoordinator

/** Observes sessions being added and removed. */
class DefaultSessionObserver
