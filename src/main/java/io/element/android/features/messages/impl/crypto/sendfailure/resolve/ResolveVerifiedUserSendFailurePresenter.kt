package io.element.android.features.messages.impl.crypto.sendfailure.resolve

import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/**
 * Resolves messages that failed to send because a verified user's identity changed.
 */
class ResolveVerifiedUserSendFailurePresenter(
    private val room: JoinedRustRoom,
    private val dispatchers: CoroutineDispatchers,
) : Presenter<Unit>
