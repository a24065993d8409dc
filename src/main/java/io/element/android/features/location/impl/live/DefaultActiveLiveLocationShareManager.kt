package io.element.android.features.location.impl.live

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock

/**
 * Keeps track of the live location shares the session is running.
 */
class DefaultActiveLiveLocationShareManager(
    val matrixClient: RustMatrixClient,
    val coordinator: LiveLocationSharingCoordinator,
    val store: LiveLocationStore,
    val systemClock: DefaultSystemClock,
    val sessionObserver: DefaultSessionObserver,
)
