package io.element.android.features.login.impl.screens.classic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Signs in with the session of the classic app. */
class ClassicFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val helper: ClassicFlowNodeHelper) :
    Node(buildContext, plugins = plugins)

class ClassicFlowNodeHelper
