package io.element.android.x.intent

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest6Input2
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.usersearch.impl.MatrixUserRepositoryInput2

/** Makes the intents that open the app on a session or a room. */
class DefaultIntentProvider {
    typealias MetroFactory = `DefaultIntentProvider$MetroFactory`
}

/** Merged factory over one provider: [classId] picks the product, and any id it doesn't list builds DefaultIntentProvider. */
class `DefaultIntentProvider$MetroFactory`(val dependency: Provider<*>, val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        2 -> PushTroubleshootTest6Input2(dependency() as Context)
        4 -> MentionSpanTheme(dependency() as RustMatrixClient)
        5 -> MatrixUserRepositoryInput2(dependency() as RustMatrixClient)
        else -> DefaultIntentProvider()
    }
}
