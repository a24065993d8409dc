/*
 * Shows a settings button whose dropdown opens on click and closes on dismiss or on a pick. A pick
 * closes the menu, then sends ShowSettingsSheet with the chosen sheet to the screen's eventSink.
 * The entries come from a composed lambda built from the developer-mode flag and that selection
 * callback. CallSettingsMenuItems always offers Preferences, and offers Developer options only in
 * developer mode.
 */
package io.element.android.call.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** The settings button and its menu. */
@Composable
fun CallSettingsMenu(state: ElementCallScreenState, modifier: Modifier) {
    // Remembered across recompositions; the menu starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        TextButton(onClick = { expanded = true }) { Text("Settings") }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Closing before sending the event means the menu is dismissed whichever sheet the
            // sink opens.
            val onSelect: (ElementCallSettingsSheet) -> Unit = { sheet ->
                expanded = false
                state.eventSink(ElementCallScreenEvent.ShowSettingsSheet(sheet))
            }
            ComposedContent(0x6CA21, FlagAndCallbackComposableLambda(state.isDeveloperModeEnabled, onSelect, 0, 0))
        }
    }
}

/** The settings menu's entries; developer options only in developer mode. */
@Composable
fun CallSettingsMenuItems(isDeveloperModeEnabled: Boolean, onSelect: (ElementCallSettingsSheet) -> Unit) {
    DropdownMenuItem(text = { Text("Preferences") }, onClick = { SendValueLambda(0, onSelect).invoke() })
    // With the flag false this entry is not composed at all, so the menu has one entry.
    if (isDeveloperModeEnabled) {
        DropdownMenuItem(text = { Text("Developer options") }, onClick = { SendValueLambda(1, onSelect).invoke() })
    }
}
