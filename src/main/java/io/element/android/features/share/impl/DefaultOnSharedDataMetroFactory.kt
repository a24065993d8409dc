package io.element.android.features.share.impl

import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.crypto.sendfailure.resolve.ResolveVerifiedUserSendFailurePresenter
import io.element.android.features.messages.impl.typing.TypingNotificationPresenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore

/**
 * Merged factory: [classId] picks the product, built from the two providers. Only the two
 * presenters the timeline presenter needs are here; the files show neither their ids nor their
 * inputs, so ids 4 and 5 and the room with dispatchers or session preferences are chosen.
 */
class `DefaultOnSharedData$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val classId: Int,
) : Provider<Any> {
    override fun invoke(): Any = when (classId) {
        4 -> ResolveVerifiedUserSendFailurePresenter(first() as JoinedRustRoom, second() as CoroutineDispatchers)
        5 -> TypingNotificationPresenter(first() as JoinedRustRoom, second() as DefaultSessionPreferencesStore)
        else -> throw IllegalArgumentException("No DefaultOnSharedData product $classId")
    }
}
