package io.element.android.features.messages.impl.typing

import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore

/**
 * Shows who is typing in the room, as the session's preferences allow.
 */
class TypingNotificationPresenter(
    private val room: JoinedRustRoom,
    private val sessionPreferencesStore: DefaultSessionPreferencesStore,
) : Presenter<Unit>
