package io.element.android.libraries.matrix.impl.sync

import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.SyncService

/** Keeps the session in sync, through the SDK's [syncService], in the session [scope]. */
class RustSyncService(val syncService: SyncService, val scope: CoroutineScope)
