/*
 * Returns one fixed starting value per classId from a single no-argument invoke. The values are
 * fresh Compose state holders, Unit, a text display mode or a renderer config. Each state-building
 * branch calls mutableStateOf or mutableIntStateOf anew, so two invocations never share one
 * holder.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.messages.impl.timeline.ComposeLocalTimelineEventRendererConfig
import io.element.android.wysiwyg.display.TextDisplay

/**
 * Bodies of several no-argument lambdas sharing one class; [classId] selects which body runs.
 */
class MessagesNoArgLambdas(val classId: Int) : () -> Any? {
    /**
     * Ids outside 0..28 fall to the else branch and return Unit, so an unknown id raises no error.
     */
    override fun invoke(): Any? {
        // Ids 0, 2, 14, 17, 27 and 28 each build a new Boolean holder that starts at false.
        when (classId) {
            0 -> {
                return mutableStateOf(false)
            }
            1 -> return Unit
            2 -> return mutableStateOf(false)
            3 -> return Unit
            4 -> return Unit
            5 -> return TextDisplay.Pill
            6 -> return Unit
            7 -> return Unit
            8 -> return Unit
            9 -> return Unit
            10 -> return Unit
            11 -> return mutableIntStateOf(0)
            12 -> return Unit
            13 -> return Unit
            14 -> return mutableStateOf(false)
            // Unlike id 11, which starts its Int holder at 0, this one starts at -1.
            15 -> return mutableIntStateOf(-1)
            16 -> return mutableStateOf("")
            17 -> return mutableStateOf(false)
            18 -> return Unit
            19 -> return Unit
            20 -> return Unit
            // Builds a new config on each call, passing false, null and 1.0f by position.
            21 -> return ComposeLocalTimelineEventRendererConfig(
                false,
                null,
                1.0f
            )
            // Ids 22 and 23 build holders whose initial value is null.
            22 -> return mutableStateOf(null)
            23 -> return mutableStateOf(null)
            24 -> return Unit
            25 -> return Unit
            26 -> return Unit
            27 -> return mutableStateOf(false)
            28 -> return mutableStateOf(false)
            else -> return Unit
        }
    }
}
