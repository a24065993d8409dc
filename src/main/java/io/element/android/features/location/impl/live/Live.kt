package io.element.android.features.location.impl.live

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.DefaultPreferencesDataStoreFactory

/** Stores the session's live location shares. */
class LiveLocationStore(val preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory, val sessionId: UserId)

/** Coordinates live location sharing across sessions. */
class LiveLocationSharingCoordinator

/** Observes sessions being added and removed. */
class DefaultSessionObserver
