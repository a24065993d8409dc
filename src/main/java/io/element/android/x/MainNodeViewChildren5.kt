/*
 * Stores each size it is handed into a MutableState<IntSize>, acting as a one-argument callback
 * that returns Unit. When the same state object is given to MainNodeViewChildren2, this write is
 * what changes the bounds it later divides by density.
 */
package io.element.android.x

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1

// Stores the measured size of the children container.
class MainNodeViewChildren5(
    private val transitionBounds: MutableState<IntSize>,
    private val classId: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 must be an IntSize, or the cast throws before the state is touched. Values 0 to 16 each
     * pick a method and any other classId goes to invokeLambda18, but all eighteen perform the
     * same write.
     */
    override fun invoke(p1: Any?) = when (classId) {
        0 -> invokeLambda1(p1 as IntSize)
        1 -> invokeLambda2(p1 as IntSize)
        2 -> invokeLambda3(p1 as IntSize)
        3 -> invokeLambda4(p1 as IntSize)
        4 -> invokeLambda5(p1 as IntSize)
        5 -> invokeLambda6(p1 as IntSize)
        6 -> invokeLambda7(p1 as IntSize)
        7 -> invokeLambda8(p1 as IntSize)
        8 -> invokeLambda9(p1 as IntSize)
        9 -> invokeLambda10(p1 as IntSize)
        10 -> invokeLambda11(p1 as IntSize)
        11 -> invokeLambda12(p1 as IntSize)
        12 -> invokeLambda13(p1 as IntSize)
        13 -> invokeLambda14(p1 as IntSize)
        14 -> invokeLambda15(p1 as IntSize)
        15 -> invokeLambda16(p1 as IntSize)
        16 -> invokeLambda17(p1 as IntSize)
        else -> invokeLambda18(p1 as IntSize)
    }

    private fun invokeLambda1(it: IntSize) {
        // Each call replaces the stored size outright and nothing is accumulated. Readers of
        // transitionBounds therefore only ever see the most recent size, for example 1080 by 2400
        // after that size arrives.
        transitionBounds.value = it
    }

    private fun invokeLambda2(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda3(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda4(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda5(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda6(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda7(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda8(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda9(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda10(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda11(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda12(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda13(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda14(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda15(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda16(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda17(it: IntSize) {
        transitionBounds.value = it
    }

    private fun invokeLambda18(it: IntSize) {
        // Reached for every classId outside 0 to 16, and performs the same replacing write.
        transitionBounds.value = it
    }
}
