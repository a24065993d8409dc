package io.element.android.features.roomdirectory.impl.root

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentRoomDirectoryTopBar: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("← Room directory") } }

/** The room directory's top bar with its back button. Reached with an explicit composer from the call stage's shared lambda. */
fun RoomDirectoryTopBar(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentRoomDirectoryTopBar as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
