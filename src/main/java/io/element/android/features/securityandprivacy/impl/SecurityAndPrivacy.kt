/*
 * Declares the security and privacy entry point and its backstack flow node, which is built over a
 * joined room and starts its backstack at the single Root target.
 */
package io.element.android.features.securityandprivacy.impl

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/**
 * Takes no arguments; RoomDetailsFlowNode is given one.
 */
class DefaultSecurityAndPrivacyEntryPoint

/** A room's security and privacy settings flow. */
class SecurityAndPrivacyFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val room: JoinedRustRoom) : BackstackFlowNode<SecurityAndPrivacyFlowNode.NavTarget>(SecurityAndPrivacyFlowNode.NavTarget.Root, buildContext, plugins, 2) {
    /**
     * Only Root is declared, so the flow has one target.
     */
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            /**
             * The static CREATOR that Parcelable needs; it always yields the same Root object.
             */
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }
}

/** The content each child of the flow is shown with. */
object SecurityAndPrivacyFlowNodeViewBackstackView2 : BackstackViewContent()
