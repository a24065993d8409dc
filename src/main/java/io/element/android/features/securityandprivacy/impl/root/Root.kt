/*
 * Declares the security and privacy screen node, which keeps a presenter factory that has no
 * members.
 */
package io.element.android.features.securityandprivacy.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class SecurityAndPrivacyNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: `SecurityAndPrivacyPresenter$Factory$Impl`) :
    Node(buildContext, plugins = plugins)

class `SecurityAndPrivacyPresenter$Factory$Impl`
