/*
 * Draws the favourite row, with a label and a switch side by side and centred vertically.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Marks the room as a favourite. */
@Composable
fun FavoriteItem(checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 makes the label take all the width the switch leaves, which pushes the switch
        // to the row's end.
        Text("Favourite", Modifier.weight(1f))
        Switch(checked, onChange)
    }
}
