package io.element.android.x

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.bumble.appyx.core.composable.ChildRenderer
import com.bumble.appyx.core.composable.ChildTransitionScope
import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.navigation.transition.TransitionBounds
import com.bumble.appyx.core.node.ParentNode
import io.element.android.libraries.architecture.appyx.SafeChildrenTransitionScope
import kotlin.reflect.KClass

/** The composer as the compiled children lambdas name it. */
typealias GapComposer = Composer

/** Transition bounds of [width] × [height] dp. */
fun TransitionBounds(width: Float, height: Float) = TransitionBounds(Dp(width), Dp(height))

/** The child block that renders each child as it is. */
val renderChild: @Composable ChildTransitionScope<*>.(ChildRenderer) -> Unit = { child -> child() }

/** appyx's children of [clazz], rendered through [block], called with the caller's composer and flags. */
fun <T : Any> ChildrenTransitionScope<T, *>.children(node: ParentNode<T>, clazz: KClass<out T>, block: Any, composer: Composer, changed: Int) =
    SafeChildrenTransitionScope.children(this, node, clazz, block, composer, changed)
