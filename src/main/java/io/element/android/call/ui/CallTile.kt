package io.element.android.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import io.element.android.call.api.CallTileState
import io.element.android.call.api.PictureInPictureSource
import org.gallarel.rtc.FfiReceiveStats

/** The settings button and its menu. */
@Composable
fun CallSettingsMenu(state: ElementCallScreenState, modifier: Modifier) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        TextButton(onClick = { expanded = true }) { Text("Settings") }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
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
    if (isDeveloperModeEnabled) {
        DropdownMenuItem(text = { Text("Developer options") }, onClick = { SendValueLambda(1, onSelect).invoke() })
    }
}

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

/**
 * One member's tile; the own video tile reports itself as the picture-in-picture source. With
 * [showsStats] it shows what [receiveStats] gives for the member's video stream.
 */
@Composable
fun CallTile(
    tile: CallTileState,
    showsStats: Boolean,
    onClick: () -> Unit,
    onSourceChange: (PictureInPictureSource?) -> Unit,
    receiveStats: suspend () -> FfiReceiveStats?,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
) {
    val video = if (tile.hasVideo && tile.isOwn) Modifier.pictureInPictureSourceModifier(onSourceChange) else Modifier
    Box(
        modifier.fillMaxWidth().heightIn(min = 160.dp).padding(4.dp)
            .background(if (tile.hasVideo) Color(0xFF2E4A3A) else Color(0xFF2A2D33))
            .then(video)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .testTag("call_tile_${tile.id}"),
    ) {
        Column(Modifier.align(Alignment.BottomStart).padding(8.dp)) {
            if (tile.handRaisedAtMs != null) Text("✋ Hand raised", color = Color.White)
            if (showsStats) {
                val stats by produceState<FfiReceiveStats?>(null, tile) { value = receiveStats() }
                Text(stats?.let { "${it.packetsReceived} packets received, ${it.packetsLost} lost" } ?: "no video received", color = Color.White)
            }
            Text(tile.displayName, color = Color.White)
        }
    }
}
