/*
 * Declares the account provider chooser node, which keeps its presenter, and the presenter, which
 * keeps the enterprise service and a LoginModePresenter.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.login.impl.LoginModePresenter

class ChooseAccountProviderNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: ChooseAccountProviderPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Holds both collaborators as public properties and has no body.
 */
class ChooseAccountProviderPresenter(val enterpriseService: DefaultEnterpriseService, val loginModePresenter: LoginModePresenter)
