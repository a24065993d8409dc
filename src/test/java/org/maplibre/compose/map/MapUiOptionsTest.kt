/*
 * Pins MapUiOptions.Standard to exact bindings and checks its value behavior. Drag and zoom-tap
 * mappings are compared as ordered lists, so the mouse patterns with a button or modifier must
 * stay ahead of the patterns with null pointer types. Key mappings are spot-checked by index.
 * Options rebuilt from the same color and copied bindings must equal, hash and print like the
 * preset, and a different load color must not.
 */
package org.maplibre.compose.map

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.PointerType
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.maplibre.compose.interaction.CameraAction
import org.maplibre.compose.interaction.FocusAction
import org.maplibre.compose.interaction.KeyModifier.Ctrl
import org.maplibre.compose.interaction.KeyModifier.Shift
import org.maplibre.compose.interaction.ModifierMatch.Containing
import org.maplibre.compose.interaction.ModifierMatch.Exactly
import org.maplibre.compose.interaction.PointerButton
import org.maplibre.compose.interaction.internal.DragMapping
import org.maplibre.compose.interaction.internal.KeyMapping
import org.maplibre.compose.interaction.internal.PointerPattern
import org.maplibre.compose.interaction.internal.RotaryBinding
import org.maplibre.compose.interaction.internal.TapMapping

class MapUiOptionsTest {
    @Test
    fun standardBindsInputsInTheCommentedOrderAndComparesByValue() {
        val standard = MapUiOptions.Standard
        val bindings = standard.bindings
        val mouse = setOf(PointerType.Mouse)
        // Four drag mappings come in this order. The secondary mouse button and Ctrl with the
        // primary button both rotate and pitch. Shift with the primary button fits bounds. The
        // last, with null pointer types and modifiers, pans.
        assertEquals(
            listOf(
                DragMapping(PointerPattern(mouse, PointerButton.Secondary, null), CameraAction.RotatePitch),
                DragMapping(PointerPattern(mouse, PointerButton.Primary, Containing(Ctrl)), CameraAction.RotatePitch),
                DragMapping(PointerPattern(mouse, PointerButton.Primary, Containing(Shift)), CameraAction.FitBounds),
                DragMapping(PointerPattern(null, PointerButton.Primary, null), CameraAction.Pan),
            ),
            bindings.drag.mappings,
        )
        assertEquals(
            listOf(
                TapMapping(PointerPattern(mouse, null, Containing(Shift)), CameraAction.ZoomOut),
                TapMapping(PointerPattern(null, null, null), CameraAction.ZoomIn),
            ),
            bindings.zoomTaps.mappings,
        )
        assertEquals(mouse, bindings.mouseTaps.pointers)
        // Mouse taps take Mouse only, and touch taps take every other PointerType, Unknown
        // included.
        assertEquals(setOf(PointerType.Touch, PointerType.Stylus, PointerType.Eraser, PointerType.Unknown), bindings.touchTaps.pointers)
        assertEquals(Exactly(), bindings.tapDrag.modifiers)
        assertEquals(RotaryBinding(true, 0.15, 200.milliseconds), bindings.rotary)

        val keys = bindings.keyboard.mappings
        // There are eighteen key mappings. Indices 0, 4, 11 and 12 are checked one by one, and the
        // last five, from index 13, hold focus actions instead of camera actions.
        assertEquals(18, keys.size)
        assertEquals(KeyMapping(Key.DirectionLeft.keyCode, Exactly(), CameraAction.PanLeft), keys[0])
        assertEquals(KeyMapping(Key.DirectionLeft.keyCode, Exactly(Shift), CameraAction.RotateLeft), keys[4])
        assertEquals(KeyMapping(Key.Equals.keyCode, Exactly(Shift), CameraAction.ZoomIn), keys[11])
        assertEquals(KeyMapping(Key.Minus.keyCode, Exactly(), CameraAction.ZoomOut), keys[12])
        assertEquals(List(3) { FocusAction.Engage } + FocusAction.Disengage + FocusAction.Back, keys.drop(13).map { it.action })

        // copy() with no arguments gives equal bindings, and the two-argument constructor must
        // default renderMode to Surface for the result to equal Standard.
        val rebuilt = MapUiOptions(Color.Transparent, bindings.copy())
        assertEquals(standard, rebuilt)
        // Data-class hashing over loadColor, bindings and renderMode in that order: 31 × (31 ×
        // hash(color) + hash(bindings)) + hash(Surface).
        assertEquals(31 * (31 * Color.Transparent.hashCode() + bindings.hashCode()) + AndroidRenderMode.Surface.hashCode(), rebuilt.hashCode())
        assertNotEquals(standard, MapUiOptions(Color.Red, bindings))
        assertEquals("MapUiOptions(loadColor=${Color.Transparent}, bindings=$bindings, renderMode=Surface)", standard.toString())
    }
}
