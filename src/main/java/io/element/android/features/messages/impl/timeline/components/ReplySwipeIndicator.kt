package io.element.android.features.messages.impl.timeline.components

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentReplySwipeIndicator: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("↩") } }

/** The reply arrow shown while an event is swiped. Reached with an explicit composer from the call stage's shared lambda. */
fun ReplySwipeIndicator(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentReplySwipeIndicator as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
