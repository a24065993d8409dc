/*
 * Declares the identity reset flow: a manager that holds the encryption service and a session
 * coroutine scope, a backstack flow node that starts at its Root target, and a content object for
 * the flow's children.
 */
package io.element.android.features.securebackup.impl.reset

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlinx.coroutines.CoroutineScope

/** Runs a reset of the user's cryptographic identity. */
class ResetIdentityFlowManager(val encryptionService: RustEncryptionService, val sessionCoroutineScope: CoroutineScope)

/** The identity reset flow. */
class ResetIdentityFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val resetIdentityFlowManager: ResetIdentityFlowManager,
    val coroutineScope: CoroutineScope,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
) : BackstackFlowNode<ResetIdentityFlowNode.NavTarget>(ResetIdentityFlowNode.NavTarget.Root, buildContext, plugins, 1) {
    /**
     * The sealed interface limits the flow's targets to those declared here; Root is the only one,
     * and it is the initial target passed to BackstackFlowNode.
     */
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }
}

/** The content each child of the flow is shown with. */
object ResetIdentityFlowNodeViewBackstackView2 : BackstackViewContent()

