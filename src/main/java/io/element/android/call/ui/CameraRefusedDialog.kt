/*
 * Offers two ways forward after a camera refusal: trying again or opening the settings. Dismissing
 * the dialog counts as trying again.
 */
package io.element.android.call.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Shown when the camera permission was refused. */
@Composable
fun CameraRefusedDialog(onTryAgain: () -> Unit, onOpenSettings: () -> Unit) {
    AlertDialog(
        onDismissRequest = onTryAgain,
        title = { Text("Camera not allowed") },
        text = { Text("Allow the camera to be seen in the call.") },
        confirmButton = { TextButton(onClick = onTryAgain) { Text("Try again") } },
        dismissButton = { TextButton(onClick = onOpenSettings) { Text("Open settings") } },
    )
}
