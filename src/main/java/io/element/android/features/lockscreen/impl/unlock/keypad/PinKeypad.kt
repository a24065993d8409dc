package io.element.android.features.lockscreen.impl.unlock.keypad

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentPinKeypadBackButton: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("⌫") } }

/** The PIN keypad key that erases the last digit. Reached with an explicit composer from the call stage's shared lambda. */
fun PinKeypadBackButton(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentPinKeypadBackButton as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
