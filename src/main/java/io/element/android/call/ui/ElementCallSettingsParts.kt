/*
 * Builds the call's settings sheet in Compose: a surface that animates between a preferences page
 * and a developer options page, chosen by the screen state's settingsSheet, with a Close button
 * below. Each page reads its current values from the state and sends every change back as an
 * ElementCallScreenEvent through the state's eventSink, so the rows keep no setting of their own
 * and change only when the state does. Pages are built from shared pieces: a scrolling page with a
 * large heading, titled sections, and switch and radio rows.
 */
package io.element.android.call.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.impl.DefaultElementCallController

/**
 * Scroll is applied before padding, so the 16 dp inset lies inside the scrolled area and moves
 * with the content.
 */
private val settingsPage: @Composable (String, ComposableLambda) -> Unit = { title, content ->
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(title, Modifier.semantics { SingleArgumentLambda(0)(this) }, style = MaterialTheme.typography.titleLarge)
        content.invoke(currentComposer, 0)
    }
}

/**
 * A section adds no scrolling and only a 16 dp top gap, so sections stack inside the page's
 * scrolled column.
 */
private val settingsSection: @Composable (String, ComposableLambda) -> Unit = { title, content ->
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Text(title, Modifier.semantics { SingleArgumentLambda(10)(this) }, style = MaterialTheme.typography.titleSmall)
        content.invoke(currentComposer, 0)
    }
}

private val settingsRowTitle: @Composable (Modifier, String, String, Boolean) -> Unit = { modifier, title, subtitle, enabled ->
    Column(modifier) {
        // Only the title follows enabled, with onSurface when enabled and outline when not; the
        // subtitle keeps its default color.
        Text(title, color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline)
        // An empty subtitle draws no second line, which is how the switch and radio rows show
        // their title alone.
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/** A settings sheet's page: its heading, then [content]. */
fun ElementCallSettingsPage(title: String, content: ComposableLambda, composer: Composer, changed: Int) {
    (settingsPage as ComposableLambda).invoke(title, content, composer, changed)
}

/** A titled group of rows on a settings page. */
fun ElementCallSettingsSection(title: String, content: ComposableLambda, composer: Composer, changed: Int) {
    (settingsSection as ComposableLambda).invoke(title, content, composer, changed)
}

/** A settings row's title and subtitle, dimmed when not [enabled]. */
fun ElementCallSettingsRowTitle(changed: Int, composer: Composer, modifier: Modifier, title: String, subtitle: String, enabled: Boolean) {
    (settingsRowTitle as ComposableLambda).invoke(modifier, title, subtitle, enabled, composer, changed)
}

/** Size animations of the call's content: [classId] 24 is the settings sheet's resize. */
class SizeAnimationSpecLambda(private val classId: Int) : (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> {
    /**
     * The two sizes are ignored and only classId picks the duration: 300 ms for 24 and 150 ms for
     * any other id, so classId 5 gives tween(150).
     */
    override fun invoke(initial: IntSize, target: IntSize): FiniteAnimationSpec<IntSize> = tween(if (classId == 24) 300 else 150)
}

/** The settings sheet shown, switching pages with a cross-fade. */
@Composable
internal fun ElementCallSettingsSheetView(state: ElementCallScreenState, controller: DefaultElementCallController) {
    // A null settingsSheet draws nothing at all, so clearing it is what hides the sheet.
    val sheet = state.settingsSheet ?: return
    Surface(Modifier.fillMaxWidth(), tonalElevation = 6.dp) {
        Column {
            // The sheet value itself is the animated target, so switching between PREFERENCES and
            // DEVELOPER_OPTIONS animates only this area while the Close button stays put.
            AnimatedContent(sheet, transitionSpec = { SingleArgumentLambda(11)(this) as ContentTransform }, label = "settings") {
                when (it) {
                    ElementCallSettingsSheet.PREFERENCES -> PreferencesPage(state, controller)
                    ElementCallSettingsSheet.DEVELOPER_OPTIONS -> DeveloperOptionsPage(state)
                }
            }
            // Close only sends DismissSettingsSheet; the sheet disappears once the state comes
            // back with a null settingsSheet.
            TextButton(onClick = { state.eventSink(ElementCallScreenEvent.DismissSettingsSheet) }) { Text("Close") }
        }
    }
}

@Composable
private fun PreferencesPage(state: ElementCallScreenState, controller: DefaultElementCallController) {
    val prefs = state.preferences
    // The lambdas below capture these values, so each row shows the preferences of the state
    // passed to this composition.
    val sink = state.eventSink

    @Suppress("UNCHECKED_CAST")
    val codecs = remember(controller, ElementCallImmutableLists(controller, 1)) as List<MatrixRtcVideoCodec>
    // A switch or slider here sends its new value and moves only when the updated preferences
    // return in state.
    val reactions: @Composable () -> Unit = {
        SwitchRow("Show reactions", prefs.showsReactions) { sink(ElementCallScreenEvent.SetShowsReactions(it)) }
        SwitchRow("Play reaction sounds", prefs.playsReactionSounds) { sink(ElementCallScreenEvent.SetPlaysReactionSounds(it)) }
        Slider(prefs.soundEffectsVolume, { sink(ElementCallScreenEvent.SetSoundEffectsVolume(it)) })
        TextButton(onClick = { sink(ElementCallScreenEvent.PlaySoundEffectsVolumeSample) }) { Text("Play a sample") }
    }
    // One radio row per codec in list order, selected when it equals prefs.videoCodec; clicking
    // sends SetVideoCodec even for the codec already selected.
    val video: @Composable () -> Unit = {
        for (codec in codecs) RadioRow(codec.name, prefs.videoCodec == codec) { sink(ElementCallScreenEvent.SetVideoCodec(codec)) }
    }
    val content: @Composable () -> Unit = {
        ComposedContent(0x6CA31, TitledContentComposableLambda("Sounds and reactions", reactions as ComposableLambda, 0, 1))
        ComposedContent(0x6CA32, TitledContentComposableLambda("Video codec", video as ComposableLambda, 0, 1))
    }
    ComposedContent(0x6CA33, TitledContentComposableLambda("Preferences", content as ComposableLambda, 0, 0))
}

@Composable
private fun DeveloperOptionsPage(state: ElementCallScreenState) {
    val sink = state.eventSink
    // Tile statistics and the test tone are read from state.call and sent as value-less toggles,
    // so the Boolean a switch passes to onChange is dropped.
    val content: @Composable () -> Unit = {
        ComposedContent(0x6CA41, TitleAndSubtitleComposableLambda("Developer options", "These settings can break the call.", true, Modifier, 0))
        SwitchRow("Tile statistics", state.call.isTileStatsVisible) { sink(ElementCallScreenEvent.ToggleTileStats) }
        SwitchRow("Audio test tone", state.call.isAudioTestToneEnabled) { sink(ElementCallScreenEvent.ToggleAudioTestTone) }
        for (format in MatrixRtcMembershipFormat.entries) {
            RadioRow(format.name, state.preferences.membershipFormat == format) { sink(ElementCallScreenEvent.SetMembershipFormat(format)) }
        }
        TextButton(onClick = { sink(ElementCallScreenEvent.UseRoomStateAndClose) }) { Text("Use room state and close") }
    }
    ComposedContent(0x6CA42, TitledContentComposableLambda("Developer options", content as ComposableLambda, 0, 0))
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Tapping anywhere on the row sends !checked, the same value the Switch passes when it is
    // tapped directly.
    Row(Modifier.clickable { onChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        ComposedContent(title.hashCode(), TitleAndSubtitleComposableLambda(title, "", Modifier.weight(1f), true, 0))
        Switch(checked, onChange)
    }
}

@Composable
private fun RadioRow(title: String, selected: Boolean, onClick: () -> Unit) {
    // The row and the radio button share onClick, so a tap on either sends the same event.
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        ComposedContent(title.hashCode(), TitleAndSubtitleComposableLambda(title, "", Modifier.weight(1f), true, 0))
    }
}
