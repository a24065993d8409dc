/*
 * Draws one labeled switch row with hoisted state: the caller must feed onChange's value back as
 * checked.
 */
package io.element.android.features.preferences.impl.notifications

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Turns notifications of account activity on or off. */
@Composable
fun ActivityCategory(checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the label fill the free width, pushing the switch to the row's end.
        Text("Activity", Modifier.weight(1f))
        Switch(checked, onChange)
    }
}
