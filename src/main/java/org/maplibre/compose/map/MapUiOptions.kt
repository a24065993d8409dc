/*
 * Holds the map's user-interface settings, a load color plus one InteractionBindings value, and
 * builds a default instance in the companion. Standard is assembled in a run block: drag and key
 * rules are registered one at a time on DragRules and KeyRules, then copied into lists for
 * DragBinding and KeyBinding, while the scroll, tap, tap-drag, transform and rotary bindings are
 * built directly. All of them are then passed positionally into one InteractionBindings.
 */
package org.maplibre.compose.map

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.PointerType
import kotlin.time.Duration.Companion.milliseconds
import org.maplibre.compose.interaction.CameraAction
import org.maplibre.compose.interaction.FocusAction
import org.maplibre.compose.interaction.KeyModifier
import org.maplibre.compose.interaction.ModifierMatch
import org.maplibre.compose.interaction.PointerButton
import org.maplibre.compose.interaction.internal.DragBinding
import org.maplibre.compose.interaction.internal.DragRules
import org.maplibre.compose.interaction.internal.InteractionBindings
import org.maplibre.compose.interaction.internal.KeyBinding
import org.maplibre.compose.interaction.internal.KeyRules
import org.maplibre.compose.interaction.internal.PointerPattern
import org.maplibre.compose.interaction.internal.RotaryBinding
import org.maplibre.compose.interaction.internal.ScrollBinding
import org.maplibre.compose.interaction.internal.ScrollMapping
import org.maplibre.compose.interaction.internal.TapBinding
import org.maplibre.compose.interaction.internal.TapDragBinding
import org.maplibre.compose.interaction.internal.TapMapping
import org.maplibre.compose.interaction.internal.TransformBinding
import org.maplibre.compose.interaction.internal.TransformPanBinding
import org.maplibre.compose.interaction.internal.TransformPitchBinding
import org.maplibre.compose.interaction.internal.TransformRotateBinding
import org.maplibre.compose.interaction.internal.TransformZoomBinding

/**
 * User-interface configuration for the map.
 *
 * @property loadColor The `Color` configured for the map while it loads.
 * @property bindings Mapping from pointer, scroll, and keyboard input to camera actions.
 */
public class MapUiOptions(
    public val loadColor: Color,
    internal val bindings: InteractionBindings,
) {

    /**
     * Identity short-circuits first; otherwise both the load color and the bindings must be equal,
     * and InteractionBindings' own equals decides the second check.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is MapUiOptions &&
                    loadColor == other.loadColor &&
                    bindings == other.bindings

    /**
     * Mixes the two fields with the usual 31 multiplier, then folds in AndroidRenderMode.Surface;
     * that term is the same for every instance, so objects that are equal under equals still hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = loadColor.hashCode()
        result = 31 * result + bindings.hashCode()
        result = 31 * result + AndroidRenderMode.Surface.hashCode()
        return result
    }

    /**
     * Reports renderMode as AndroidRenderMode.Surface for every instance, although no such
     * property is stored.
     */
    override fun toString(): String =
        "MapUiOptions(loadColor=$loadColor, bindings=$bindings, renderMode=${AndroidRenderMode.Surface})"
    public companion object {
        /**
         * Default options: a transparent load color and the standard pointer, scroll, tap, keyboard,
         * transform, and rotary bindings.
         */
        public val Standard: MapUiOptions = MapUiOptions(
            loadColor = Color.Transparent,
            bindings = run {
                // Mouse-only rules use this set; touchPointers covers stylus, eraser and Unknown
                // as well as touch, so touchTaps applies to all four.
                val mousePointers = setOf(PointerType.Mouse)
                val touchPointers =
                    setOf(PointerType.Touch, PointerType.Stylus, PointerType.Eraser, PointerType.Unknown)

                // Drag: mouse right-drag and mouse ctrl+primary pitch, mouse shift+primary fits
                // bounds, and any other primary drag pans. The unrestricted pan rule comes last.
                val dragRules = DragRules()
                // Secondary-button rule passes null as its modifier match, unlike the two Primary
                // rules after it, which each need Ctrl or Shift held.
                dragRules.on(mousePointers, PointerButton.Secondary, null, CameraAction.RotatePitch)
                dragRules.on(
                    mousePointers,
                    PointerButton.Primary,
                    ModifierMatch.Containing(KeyModifier.Ctrl),
                    CameraAction.RotatePitch,
                )
                dragRules.on(
                    mousePointers,
                    PointerButton.Primary,
                    ModifierMatch.Containing(KeyModifier.Shift),
                    CameraAction.FitBounds,
                )
                // A null pointer set and a null modifier match make this the broadest rule, and it
                // shares the Primary button with the Ctrl and Shift rules above.
                dragRules.on(null, PointerButton.Primary, null, CameraAction.Pan)
                // The rules are copied into a new list here, so any on() call made after this line
                // would not reach the binding.
                val drag = DragBinding(59, dragRules.values.toList())

                // Scroll wheel: a single mapping matching any pointer.
                val scroll = ScrollBinding(59, listOf(ScrollMapping(PointerPattern(null, null, null, 7))))

                // Tap: mouse shift+tap zooms out, any other tap zooms in.
                val zoomTaps = TapBinding(
                    null,
                    listOf(
                        TapMapping(
                            PointerPattern(
                                mousePointers,
                                null,
                                ModifierMatch.Containing(KeyModifier.Shift),
                                2,
                            ),
                            CameraAction.ZoomOut,
                        ),
                        TapMapping(PointerPattern(null, null, null, 7), CameraAction.ZoomIn),
                    ),
                    27,
                )
                // Mouse-only tap binding with null mappings; touchTaps below is the same shape for
                // the touch pointer set.
                val mouseTaps = TapBinding(mousePointers, null, 29)

                // Tap-drag only applies while no modifier is held.
                val tapDrag = TapDragBinding(ModifierMatch.Exactly(), 123)

                val touchTaps = TapBinding(touchPointers, null, 29)
                // Unlike zoomTaps, every tap here maps to ZoomOut with no Shift condition.
                val zoomOutTaps = TapBinding(
                    null,
                    listOf(TapMapping(PointerPattern(null, null, null, 7), CameraAction.ZoomOut)),
                    27,
                )

                // Keyboard: arrows pan, shift+arrows rotate and pitch, plus/equals zoom in,
                // minus zooms out, and the remaining keys drive focus.
                val keyRules = KeyRules()
                // Unmodified arrow rules use the default modifier match of KeyRules.on; the Shift
                // variants below use ModifierMatch.Exactly rather than Containing, unlike the
                // Shift drag rule above.
                keyRules.on(Key.DirectionLeft.keyCode, action = CameraAction.PanLeft)
                keyRules.on(Key.DirectionRight.keyCode, action = CameraAction.PanRight)
                keyRules.on(Key.DirectionUp.keyCode, action = CameraAction.PanUp)
                keyRules.on(Key.DirectionDown.keyCode, action = CameraAction.PanDown)
                keyRules.on(
                    Key.DirectionLeft.keyCode,
                    ModifierMatch.Exactly(KeyModifier.Shift),
                    CameraAction.RotateLeft,
                )
                keyRules.on(
                    Key.DirectionRight.keyCode,
                    ModifierMatch.Exactly(KeyModifier.Shift),
                    CameraAction.RotateRight,
                )
                keyRules.on(
                    Key.DirectionUp.keyCode,
                    ModifierMatch.Exactly(KeyModifier.Shift),
                    CameraAction.PitchUp,
                )
                keyRules.on(
                    Key.DirectionDown.keyCode,
                    ModifierMatch.Exactly(KeyModifier.Shift),
                    CameraAction.PitchDown,
                )
                // Plus and Equals each get two ZoomIn rules, one with the default match and one
                // with exactly Shift, so holding Shift on either key still zooms in.
                for (key in listOf(Key.Plus, Key.Equals)) {
                    val keyCode = key.keyCode
                    keyRules.on(keyCode, action = CameraAction.ZoomIn)
                    keyRules.on(keyCode, ModifierMatch.Exactly(KeyModifier.Shift), CameraAction.ZoomIn)
                }
                keyRules.on(Key.Minus.keyCode, action = CameraAction.ZoomOut)
                // Enter, keypad Enter and the D-pad center key all map to FocusAction.Engage, so
                // FocusAction and CameraAction values share one rule list.
                for (key in listOf(Key.Enter, Key.NumPadEnter, Key.DirectionCenter)) {
                    keyRules.on(key.keyCode, action = FocusAction.Engage)
                }
                keyRules.on(Key.Escape.keyCode, action = FocusAction.Disengage)
                keyRules.on(Key.Back.keyCode, action = FocusAction.Back)
                // As with drag, the key rules are copied out here, so every key rule must be
                // registered above this line.
                val keyboard = KeyBinding(61, keyRules.values.toList())

                // One sub-binding per transform gesture, in pan, zoom, rotate, pitch order.
                val transform = TransformBinding(
                    TransformPanBinding(15),
                    TransformZoomBinding(63),
                    TransformRotateBinding(127),
                    TransformPitchBinding(31),
                )
                val defaultTaps = TapBinding(null, null, 31)
                val rotary = RotaryBinding(true, 0.15, 200.milliseconds)

                // Arguments are positional and five of them are TapBinding values, so swapping two
                // of those still compiles; their order must follow InteractionBindings' parameter
                // order.
                InteractionBindings(
                    drag,
                    transform,
                    scroll,
                    defaultTaps,
                    zoomTaps,
                    mouseTaps,
                    touchTaps,
                    zoomOutTaps,
                    tapDrag,
                    keyboard,
                    rotary,
                )
            },
        )
    }
}
