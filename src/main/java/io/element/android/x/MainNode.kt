package io.element.android.x

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.x.di.AppGraph

/**
 * The root of the app's node tree: shows the root flow of the app graph.
 */
class MainNode(
    buildContext: BuildContext,
    private val appGraph: AppGraph.Impl,
    private val backStack: BackStack<RootNavTarget> = BackStack(
        initialElement = RootNavTarget,
        savedStateMap = buildContext.savedStateMap,
    ),
) : ParentNode<MainNode.RootNavTarget>(navModel = backStack, buildContext = buildContext) {
    /** The one root target: the app's root flow. */
    object RootNavTarget : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR = object : Parcelable.Creator<RootNavTarget> {
            override fun createFromParcel(source: Parcel) = RootNavTarget

            override fun newArray(size: Int) = arrayOfNulls<RootNavTarget>(size)
        }
    }

    override fun resolve(navTarget: RootNavTarget, buildContext: BuildContext): Node =
        node(buildContext) { modifier -> Text("Element X", modifier) }

    @Composable
    override fun View(modifier: Modifier) {
        Children(navModel = backStack, modifier = modifier)
    }
}
