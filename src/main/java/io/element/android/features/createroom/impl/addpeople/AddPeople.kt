package io.element.android.features.createroom.impl.addpeople

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer

/** Picks the people to invite to a new room. */
class AddPeopleNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val invitePeoplePresenterFactory: DefaultInvitePeoplePresenter.Factory.Impl,
    val invitePeopleRenderer: DefaultInvitePeopleRenderer,
) : Node(buildContext, plugins = plugins)
