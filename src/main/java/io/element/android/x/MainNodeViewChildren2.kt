/*
 * Computes TransitionParams as the last measured size divided by the density, and works as a
 * no-argument function. Each invoke reads transitionBounds.value at call time, so the result
 * follows whatever size was last written into that state. For example, that can be
 * MainNodeViewChildren5 when both are given the same state object. classId picks one of eighteen
 * methods, but every one computes the same value, so the choice never changes the result.
 */
package io.element.android.x

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.bumble.appyx.core.navigation.transition.TransitionBounds
import com.bumble.appyx.core.navigation.transition.TransitionParams
import kotlin.jvm.functions.Function0

// Builds transition params from the measured bounds, converted from pixels by the density.
class MainNodeViewChildren2(
    private val density: Float,
    private val transitionBounds: MutableState<IntSize>,
    private val classId: Int,
) : Function0<TransitionParams> {
    /**
     * Values 0 to 16 each choose a method, and anything else, negative ones included, goes to
     * invokeLambda18. Because every body is the same, no classId can make this call throw.
     */
    override fun invoke(): TransitionParams = when (classId) {
        0 -> invokeLambda1()
        1 -> invokeLambda2()
        2 -> invokeLambda3()
        3 -> invokeLambda4()
        4 -> invokeLambda5()
        5 -> invokeLambda6()
        6 -> invokeLambda7()
        7 -> invokeLambda8()
        8 -> invokeLambda9()
        9 -> invokeLambda10()
        10 -> invokeLambda11()
        11 -> invokeLambda12()
        12 -> invokeLambda13()
        13 -> invokeLambda14()
        14 -> invokeLambda15()
        15 -> invokeLambda16()
        16 -> invokeLambda17()
        else -> invokeLambda18()
    }

    /**
     * IntSize holds whole pixels and density is a Float, so each division yields a Float that
     * keeps its fraction. Example: a size of 1080 by 2400 at density 2.75 gives a width of about
     * 392.73 and a height of about 872.73. A density of 0 does not throw: a nonzero side becomes
     * Infinity and a zero side becomes NaN.
     */
    private fun invokeLambda1(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    /**
     * Same computation as invokeLambda1, and so are invokeLambda3 to invokeLambda18. A stored size
     * of zero by zero gives zero bounds for any nonzero density.
     */
    private fun invokeLambda2(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda3(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda4(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda5(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda6(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda7(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda8(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda9(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda10(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda11(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda12(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda13(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda14(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda15(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda16(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    private fun invokeLambda17(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )

    /**
     * Reached for every classId outside 0 to 16, with the same result as the other seventeen
     * methods.
     */
    private fun invokeLambda18(): TransitionParams = TransitionParams(
        TransitionBounds(
            width = transitionBounds.value.width / density,
            height = transitionBounds.value.height / density,
        ),
    )
}
