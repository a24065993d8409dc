/*
 * Shows a Material 3 alert dialog that asks for confirmation before signing out.
 */
package io.element.android.features.logout.impl

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks before signing out. */
@Composable
fun LogoutConfirmationDialog(onSubmit: () -> Unit, onDismiss: () -> Unit) {
    // Back presses and taps outside reach onDismiss, as does Cancel, so the caller cannot tell
    // them apart. Only the confirm button calls onSubmit.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Sign out") },
        text = { Text("Are you sure you want to sign out?") },
        confirmButton = { TextButton(onClick = onSubmit) { Text("Sign out") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
