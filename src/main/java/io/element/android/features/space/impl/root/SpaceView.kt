package io.element.android.features.space.impl.root

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Tells, while [hasFailures], that some rooms of the space could not be joined; [onDismiss] gets false once read. */
@Composable
fun JoinFailuresEffect(hasFailures: Boolean, onDismiss: (Boolean) -> Unit) {
    if (!hasFailures) return
    AlertDialog(
        onDismissRequest = { onDismiss(false) },
        text = { Text("Some rooms could not be joined.") },
        confirmButton = { TextButton(onClick = { onDismiss(false) }) { Text("OK") } },
    )
}
