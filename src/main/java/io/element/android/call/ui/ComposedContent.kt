package io.element.android.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * The runtime's updateChangedFlags, which Kotlin callers can't reach: keeps a caller's changed mask
 * and turns its "same" marks into "static" ones for the callee.
 */
internal fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 306783378
    val highBits = flags and 613566756
    return (flags and -920350135) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

/** Shows [block], a compiled composable lambda (a Function2 over the composer and the changed flags). */
@Composable
internal fun ComposedContent(key: Int, block: Any) {
    rememberComposableLambda(key, true, block).invoke(currentComposer, 0)
}

/** An erased cast: reaches a compiled composable lambda as the composable function type it stands for. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.uncheckedCast(): T = this as T
