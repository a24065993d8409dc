/*
 * Declares a user profile's entry point, whose factory builds it with no dependencies. It also
 * declares UserProfileFlowNode, which keeps the call, media viewer and outgoing verification entry
 * points plus a session id string, and starts its backstack on NavTarget.Root.
 */
package io.element.android.features.userprofile.impl

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint

/** Opens a user's profile. */
class DefaultUserProfileEntryPoint {
    typealias MetroFactory = `DefaultUserProfileEntryPoint$MetroFactory`
}

class `DefaultUserProfileEntryPoint$MetroFactory` : Factory<DefaultUserProfileEntryPoint> {
    /**
     * Builds a fresh entry point on each invoke, since it takes no arguments.
     */
    override fun invoke() = DefaultUserProfileEntryPoint()
}

/** A user's profile flow. */
class UserProfileFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val elementCallEntryPoint: DefaultElementCallEntryPoint,
    val sessionId: String,
    val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
) : BackstackFlowNode<UserProfileFlowNode.NavTarget>(UserProfileFlowNode.NavTarget.Root, buildContext, plugins, 7) {
    /**
     * The backstack's targets; Parcelable so they can be saved and restored.
     */
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }
}

/** The content each child of the flow is shown with. */
object UserProfileFlowNodeViewBackstackView2 : BackstackViewContent()
