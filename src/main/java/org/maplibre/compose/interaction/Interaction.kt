package org.maplibre.compose.interaction

/** What an input does to the camera. */
public enum class CameraAction {
    Pan, FitBounds, RotatePitch, ZoomIn, ZoomOut,
    PanLeft, PanRight, PanUp, PanDown, RotateLeft, RotateRight, PitchUp, PitchDown,
}

/** What a key does to the map's keyboard focus. */
public enum class FocusAction { Engage, Disengage, Back }

public enum class KeyModifier { Ctrl, Shift }

public enum class PointerButton { Primary, Secondary }

/** Which held modifier keys an input binding accepts. */
public sealed interface ModifierMatch {
    /** At least these modifiers are held; others may be held too. */
    public data class Containing(val modifiers: Set<KeyModifier>) : ModifierMatch {
        public constructor(vararg modifiers: KeyModifier) : this(modifiers.toSet())
    }

    /** These modifiers and no others are held. */
    public data class Exactly(val modifiers: Set<KeyModifier>) : ModifierMatch {
        public constructor(vararg modifiers: KeyModifier) : this(modifiers.toSet())
    }
}
