package io.element.android.libraries.emoji.impl.picker

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentBackspaceTab: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("⌫") } }

/** The emoji picker's tab that erases the last emoji. Reached with an explicit composer from the call stage's shared lambda. */
fun BackspaceTab(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentBackspaceTab as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
