/*
 * Declares the start-chat root. StartChatNode holds its presenter, the analytics service and the
 * invite-friends use case. StartChatPresenter gathers the user-list presenter factory, the Matrix
 * user repository, a dependency-free third input, the direct-chat action and build metadata.
 */
package io.element.android.features.startchat.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.services.analytics.api.AnalyticsService

/** Picks the user to chat with. */
class StartChatNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: StartChatPresenter,
    val analyticsService: AnalyticsService,
    val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
) : Node(buildContext, plugins = plugins)

/**
 * Its input3 is a StartChatPresenterInput3, a class with no members, so a new one can be made with
 * no arguments.
 */
class StartChatPresenter(
    val userListPresenterFactory: DefaultUserListPresenter.DefaultUserListFactory.Impl,
    val userRepository: MatrixUserRepository,
    val input3: StartChatPresenterInput3,
    val startDMAction: DefaultStartDMAction,
    val buildMeta: BuildMeta,
)

/** StartChatPresenter's third input, which takes no dependencies. */
class StartChatPresenterInput3
