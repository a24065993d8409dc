package io.element.android.libraries.matrix.impl.timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A room timeline through the Matrix SDK; its work runs in [coroutineScope] until [close].
 */
class RustTimeline(private val coroutineScope: CoroutineScope) {
    fun close() {
        coroutineScope.cancel()
    }
}
