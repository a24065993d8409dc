/*
 * Declares the leave-space node, which takes the Matrix client, the joined space room and the
 * presenter's factory, named directly by its backquoted class, which declares no members here.
 */
package io.element.android.features.space.impl.leave

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class LeaveSpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val matrixClient: RustMatrixClient,
    val room: JoinedRustRoom,
    val presenterFactory: `LeaveSpacePresenter$Factory$Impl`,
) : Node(buildContext, plugins = plugins)

class `LeaveSpacePresenter$Factory$Impl`
