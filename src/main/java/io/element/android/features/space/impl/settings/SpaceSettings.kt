/*
 * Declares a space's settings flow and its root node. SpaceSettingsFlowNode keeps the
 * security-and-privacy, roles-and-permissions and room-details-edit entry points and starts its
 * backstack on NavTarget.Root. SpaceSettingsNode takes a MigrationPresenter as its presenter.
 */
package io.element.android.features.space.impl.settings

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject

/** A space's settings flow. */
class SpaceSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    val rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    val roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : BackstackFlowNode<SpaceSettingsFlowNode.NavTarget>(SpaceSettingsFlowNode.NavTarget.Root, buildContext, plugins, 6) {
    /**
     * Parcelable so that the backstack's targets can be saved to a Parcel and restored.
     */
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }
}

/** The content each child of the flow is shown with. */
object SpaceSettingsFlowNodeViewBackstackView2 : BackstackViewContent()

/**
 * Takes a MigrationPresenter, which is the type a caller must pass to build it.
 */
class SpaceSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: MigrationPresenter) :
    Node(buildContext, plugins = plugins)
