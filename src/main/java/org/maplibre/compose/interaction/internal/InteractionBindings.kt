package org.maplibre.compose.interaction.internal

import androidx.compose.ui.input.pointer.PointerType
import kotlin.time.Duration
import org.maplibre.compose.interaction.CameraAction
import org.maplibre.compose.interaction.ModifierMatch
import org.maplibre.compose.interaction.PointerButton

// An Int named `defaults` is the call form the options are built with: bit i set means that the
// binding's setting i keeps its default value. Those settings have no other use here, so the
// mask stands for them in equality and text.

/** Which pointers, button and held modifiers an input comes from; null matches any. */
public data class PointerPattern(
    val pointers: Set<PointerType>?,
    val button: PointerButton?,
    val modifiers: ModifierMatch?,
) {
    /** [defaults] marks the parameters passed as their default, null. */
    public constructor(pointers: Set<PointerType>?, button: PointerButton?, modifiers: ModifierMatch?, defaults: Int) :
        this(pointers, button, modifiers)
}

public data class DragMapping(val pattern: PointerPattern, val action: CameraAction)

public data class ScrollMapping(val pattern: PointerPattern)

public data class TapMapping(val pattern: PointerPattern, val action: CameraAction)

/** A key press with exactly or at least [modifiers] held runs [action], a camera or focus action. */
public data class KeyMapping(val keyCode: Long, val modifiers: ModifierMatch, val action: Enum<*>)

/** Collects drag mappings in the order they are tried; the first match wins. */
public class DragRules {
    public val values: MutableList<DragMapping> = ArrayList()

    public fun on(pointers: Set<PointerType>?, button: PointerButton, modifiers: ModifierMatch?, action: CameraAction) {
        values += DragMapping(PointerPattern(pointers, button, modifiers), action)
    }
}

/** Collects key mappings in the order they are tried; a key with no modifiers named needs none held. */
public class KeyRules {
    public val values: MutableList<KeyMapping> = ArrayList()

    public fun on(keyCode: Long, modifiers: ModifierMatch = ModifierMatch.Exactly(), action: Enum<*>) {
        values += KeyMapping(keyCode, modifiers, action)
    }
}

public data class DragBinding(val defaults: Int, val mappings: List<DragMapping>)

public data class ScrollBinding(val defaults: Int, val mappings: List<ScrollMapping>)

public data class TapBinding(val pointers: Set<PointerType>?, val mappings: List<TapMapping>?, val defaults: Int)

public data class TapDragBinding(val modifiers: ModifierMatch, val defaults: Int)

public data class KeyBinding(val defaults: Int, val mappings: List<KeyMapping>)

public data class TransformPanBinding(val defaults: Int)

public data class TransformZoomBinding(val defaults: Int)

public data class TransformRotateBinding(val defaults: Int)

public data class TransformPitchBinding(val defaults: Int)

/** Multi-touch transform gestures. */
public data class TransformBinding(
    val pan: TransformPanBinding,
    val zoom: TransformZoomBinding,
    val rotate: TransformRotateBinding,
    val pitch: TransformPitchBinding,
)

/** Rotary input (a crown or knob) zooms by [scale] per step, settling after [settleDelay]. */
public data class RotaryBinding(val enabled: Boolean, val scale: Double, val settleDelay: Duration)

/** Every input binding of a map, in the order MapUiOptions.Standard builds them. */
public data class InteractionBindings(
    val drag: DragBinding,
    val transform: TransformBinding,
    val scroll: ScrollBinding,
    val defaultTaps: TapBinding,
    val zoomTaps: TapBinding,
    val mouseTaps: TapBinding,
    val touchTaps: TapBinding,
    val zoomOutTaps: TapBinding,
    val tapDrag: TapDragBinding,
    val keyboard: KeyBinding,
    val rotary: RotaryBinding,
)
