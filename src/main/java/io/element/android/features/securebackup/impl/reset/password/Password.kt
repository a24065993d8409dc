/*
 * Declares the identity reset password node, which keeps coroutine dispatchers and takes no
 * presenter.
 */
package io.element.android.features.securebackup.impl.reset.password

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

class ResetIdentityPasswordNode(buildContext: BuildContext, plugins: List<Plugin>, val dispatchers: CoroutineDispatchers) :
    Node(buildContext, plugins = plugins)
