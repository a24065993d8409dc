/*
 * Declares the Appyx node that previews attachments before they are sent, and the type of its
 * presenter factory. The node passes its build context and plugins to the Node base and keeps the
 * presenter factory, media renderer, session id and enterprise service as public fields.
 */
package io.element.android.features.messages.impl.attachments.preview

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer

/** Previews attachments before they are sent. */
class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `AttachmentsPreviewPresenter$Factory$Impl`,
    val localMediaRenderer: DefaultLocalMediaRenderer,
    val sessionId: String,
    val enterpriseService: DefaultEnterpriseService,
) : Node(buildContext, plugins = plugins)

/**
 * The type of the node's presenterFactory field, declared here with no members.
 */
class `AttachmentsPreviewPresenter$Factory$Impl`
