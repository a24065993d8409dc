package io.element.android.features.logout.impl

import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.voicemessages.timeline.DefaultRedactedVoiceMessageManager
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Merged factory: [classId] picks the product, built from the two providers. Only the product
 * the timeline presenter needs is here; the files show neither its id nor its inputs, so id 0
 * and (dispatchers, session scope) are chosen.
 */
class `DefaultLogoutUseCase$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val classId: Int,
) : Provider<Any> {
    override fun invoke(): Any = when (classId) {
        0 -> DefaultRedactedVoiceMessageManager(first() as CoroutineDispatchers, second() as CoroutineScope)
        else -> throw IllegalArgumentException("No DefaultLogoutUseCase product $classId")
    }
}
