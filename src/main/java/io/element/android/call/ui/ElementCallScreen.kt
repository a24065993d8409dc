/*
 * Holds the pieces of chrome shown around the stage: the top bar with the room name and nested
 * content, a duration label that recomposes every second, and a banner that stops screen sharing.
 * It also holds an orientation reporter that calls back once when active and again on each
 * rotation.
 */
package io.element.android.call.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** The room's name, the call's duration and the settings menu. */
@Composable
fun CallTopBar(state: ElementCallScreenState, modifier: Modifier) {
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(state.call.roomName, color = Color.White, style = MaterialTheme.typography.titleMedium)
            // Nested composable content drawn under the room name, built from the same state.
            ComposedContent(0x6CA11, ScreenStateComposableLambda(state, Modifier, 0, 2))
        }
        ComposedContent(0x6CA12, ScreenStateComposableLambda(state, Modifier, 0, 0))
    }
}

/** How long the call has run, as m:ss, ticking every second. */
@Composable
fun CallDurationLabel(state: ElementCallScreenState, modifier: Modifier = Modifier) {
    // Ticks once a second for as long as the label stays composed.
    val now by produceState(System.currentTimeMillis()) {
        while (true) {
            delay(1_000)
            value = System.currentTimeMillis()
        }
    }
    // Whole seconds since the call started, clamped so a start time ahead of the clock shows 0:00.
    // For example, 125 seconds shows as "2:05".
    val seconds = ((now - state.call.startedAtMs) / 1_000).coerceAtLeast(0)
    Text("%d:%02d".format(seconds / 60, seconds % 60), modifier, color = Color.White)
}

/** Tells that the screen is shared, with a button to stop. */
@Composable
fun ScreenShareBanner(state: ElementCallScreenState, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("You are sharing your screen", Modifier.weight(1f), color = Color.White)
        TextButton(onClick = { state.eventSink(ElementCallScreenEvent.ToggleScreenShare) }) { Text("Stop sharing") }
    }
}

/** While [isActive], calls [onOrientation] with whether the stage is landscape, first and on every rotation. */
@Composable
fun ReportStageOrientation(isActive: Boolean, onOrientation: (Boolean) -> Unit) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The effect below keeps calling the newest callback without restarting when only the callback
    // changes.
    val current by rememberUpdatedState(onOrientation)
    // Reruns when activation or orientation changes; nothing is reported while inactive.
    LaunchedEffect(isActive, isLandscape) {
        if (isActive) current(isLandscape)
    }
}
