package io.element.android.features.lockscreen.impl.unlock.keypad

/**
 * A key of the PIN keypad.
 */
class PinKeypadModel
