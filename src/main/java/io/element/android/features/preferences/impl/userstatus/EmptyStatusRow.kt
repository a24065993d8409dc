package io.element.android.features.preferences.impl.userstatus

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentEmptyStatusRow: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("Set a status") } }

/** The status row when no status is set. Reached with an explicit composer from the call stage's shared lambda. */
fun EmptyStatusRow(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentEmptyStatusRow as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
