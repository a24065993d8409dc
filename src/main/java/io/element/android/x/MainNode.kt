package io.element.android.x

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.architecture.appyx.ViewChildren
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.di.AppGraph
import io.element.android.x.di.DefaultSessionGraphFactory
import org.gallarel.rustcomponents.sdk.Client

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

    /** The root flow node, built by the node factory of the session graph of a client without a session. */
    override fun resolve(navTarget: RootNavTarget, buildContext: BuildContext): Node {
        val client = RustMatrixClient(Client(null))
        val sessionGraph = (appGraph.defaultSessionGraphFactoryProvider() as DefaultSessionGraphFactory).create(client)
        return sessionGraph.nodeFactories().getValue(RootFlowNode::class).create(buildContext, emptyList())
    }

    @Composable
    override fun View(modifier: Modifier) {
        ViewChildren(backStack, classId = 0, safe = false, modifier)
    }
}
