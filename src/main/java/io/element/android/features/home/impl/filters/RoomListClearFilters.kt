package io.element.android.features.home.impl.filters

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentRoomListClearFiltersButton: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("Clear filters") } }

/** Clears the room list filters. Reached with an explicit composer from the call stage's shared lambda. */
fun RoomListClearFiltersButton(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentRoomListClearFiltersButton as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
