package io.element.android.libraries.architecture.appyx

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.NavModel
import com.bumble.appyx.core.navigation.transition.JumpToEndTransitionHandler
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.x.MainNodeViewChildren1
import io.element.android.x.MainNodeViewChildren2
import io.element.android.x.MainNodeViewChildren5

/**
 * Shows the node's current children in a box whose measured size sets the transitions' bounds:
 * MainNodeViewChildren5 stores the size, MainNodeViewChildren2 makes the transition params from it
 * and MainNodeViewChildren1 renders the children; [classId] is the node's id in the three. The flow
 * nodes render in a [SafeChildrenTransitionScope] ([safe]), the others in appyx's scope.
 */
@Composable
fun <T : Any, S> ParentNode<T>.ViewChildren(navModel: NavModel<T, S>, classId: Int, safe: Boolean, modifier: Modifier) {
    val density = LocalDensity.current.density
    val transitionBounds = remember { mutableStateOf(IntSize(0, 0)) }
    val transitionParams by remember(density) {
        val params = MainNodeViewChildren2(density, transitionBounds, classId)
        derivedStateOf { params.invoke() }
    }
    val storeSize = remember { MainNodeViewChildren5(transitionBounds, classId) }
    val children = remember(classId) { composableLambdaInstance(classId, true, MainNodeViewChildren1(this, classId)) }
    Box(modifier.onSizeChanged { storeSize.invoke(it) }) {
        val scope = ChildrenTransitionScope(JumpToEndTransitionHandler(), transitionParams, navModel)
        children.uncheckedCast<@Composable (Any) -> Unit>()(if (safe) SafeChildrenTransitionScope(scope) else scope)
    }
}

/** A cast the compiler erases: a ComposableLambda is a compiled composable function, which a checked cast would refuse. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

/**
 * A flow node whose children are on a back stack that starts at [root]. Its view shows the current
 * child with [ViewChildren], as the node [classId] of the children lambdas; a child shows its target.
 */
abstract class BackstackFlowNode<T : Any> private constructor(
    private val backStack: BackStack<T>,
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val classId: Int,
    private val safe: Boolean,
) : ParentNode<T>(navModel = backStack, buildContext = buildContext, plugins = plugins) {
    constructor(root: T, buildContext: BuildContext, plugins: List<Plugin>, classId: Int, safe: Boolean = true) :
        this(BackStack(root, buildContext.savedStateMap), buildContext, plugins, classId, safe)

    override fun resolve(navTarget: T, buildContext: BuildContext): Node = node(buildContext) { modifier -> Text("$navTarget", modifier) }

    @Composable
    override fun View(modifier: Modifier) {
        ViewChildren(backStack, classId, safe, modifier)
    }
}

/** A navigation target without data: it parcels as nothing and reads back as its one instance. */
abstract class ParcelableObject : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
}

/** Reads [instance] back from a parcel. */
class ObjectCreator<T : Any>(private val instance: () -> T) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel) = instance()

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = arrayOfNulls<Any>(size) as Array<T?>
}
