/*
 * Reports a composable's place in the window as the picture-in-picture source: each layout pass
 * sends its window bounds, truncated to whole pixels, through the latest callback, and the held
 * callback receives null when the modifier leaves composition.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import io.element.android.call.api.PictureInPictureSource

/** Reports where this element sits in the window as the picture-in-picture source, and null once it leaves. */
@Composable
fun Modifier.pictureInPictureSourceModifier(onSourceChange: (PictureInPictureSource?) -> Unit): Modifier {
    val currentOnSourceChange = remember { mutableStateOf(onSourceChange) }
    // Replaced on every composition, so the effect and the positioning lambda call the newest
    // callback without restarting.
    currentOnSourceChange.value = onSourceChange
    DisposableEffect(Unit) {
        HeldStateDisposableEffectResult(currentOnSourceChange, 0)
    }
    return onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        currentOnSourceChange.value(
            PictureInPictureSource(bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt()),
        )
    }
}
