package io.element.android.libraries.preferences.impl.store

import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.coroutines.CoroutineScope

/**
 * The preferences of one session.
 */
class DefaultSessionPreferencesStore(
    val storeFactory: DefaultSessionPreferencesStoreFactory,
    val sessionId: UserId,
    val sessionCoroutineScope: CoroutineScope,
)
