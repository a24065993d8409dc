/*
 * Declares the desktop-linking notice node and its presenter; the node keeps the presenter, and
 * the presenter keeps a permissions presenter factory.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter

/** Explains how to link a desktop. */
class DesktopNoticeNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: DesktopNoticePresenter) :
    Node(buildContext, plugins = plugins)

/**
 * Takes the concrete Impl of the permissions presenter factory rather than its interface.
 */
class DesktopNoticePresenter(val permissionsPresenterFactory: DefaultPermissionsPresenter.Factory.Impl)
