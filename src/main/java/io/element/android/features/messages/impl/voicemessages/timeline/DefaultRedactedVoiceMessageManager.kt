package io.element.android.features.messages.impl.voicemessages.timeline

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the playback of voice messages that get redacted.
 */
class DefaultRedactedVoiceMessageManager(
    private val dispatchers: CoroutineDispatchers,
    private val sessionCoroutineScope: CoroutineScope,
)
