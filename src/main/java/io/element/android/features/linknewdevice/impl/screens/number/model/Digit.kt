package io.element.android.features.linknewdevice.impl.screens.number.model

/** One place of the number to enter. */
sealed interface Digit {
    data object Empty : Digit
    data class Filled(val value: Char) : Digit
}
