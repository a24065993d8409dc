/*
 * Shows a confirmation dialog with fixed English text before the account is deactivated.
 */
package io.element.android.features.deactivation.impl

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks before deactivating the account. */
@Composable
fun AccountDeactivationConfirmationDialog(onSubmit: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismiss, as Cancel does. Only the
    // Deactivate button calls onSubmit.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Deactivate account") },
        text = { Text("Deactivating your account can't be undone.") },
        confirmButton = { TextButton(onClick = onSubmit) { Text("Deactivate") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
