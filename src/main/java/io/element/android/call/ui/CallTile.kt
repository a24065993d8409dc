/*
 * Draws one member's tile as a coloured box whose colour shows whether the member has video. It
 * shows the hand-raised notice, optional receive stats and the display name in the bottom corner.
 * Clicks and an optional long press go to the caller. The own video tile also reports its
 * placement through onSourceChange so picture-in-picture can animate from it.
 */
package io.element.android.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import io.element.android.call.api.CallTileState
import io.element.android.call.api.PictureInPictureSource
import org.gallarel.rtc.FfiReceiveStats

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
    // Only a tile that is the user's own and has video gets the picture-in-picture source
    // modifier.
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
                // Fetched once each time the tile value changes, starting from null. Until a
                // result arrives, or if none is returned, the text reads "no video received".
                val stats by produceState<FfiReceiveStats?>(null, tile) { value = receiveStats() }
                Text(stats?.let { "${it.packetsReceived} packets received, ${it.packetsLost} lost" } ?: "no video received", color = Color.White)
            }
            Text(tile.displayName, color = Color.White)
        }
    }
}
