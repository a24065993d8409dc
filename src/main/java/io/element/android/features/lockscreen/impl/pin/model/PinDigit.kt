package io.element.android.features.lockscreen.impl.pin.model

/**
 * One slot of an entered PIN.
 */
sealed interface PinDigit {
    data object Empty : PinDigit

    data class Filled(val value: Char) : PinDigit
}
