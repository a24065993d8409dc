package io.element.android.features.messages.impl.threads

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.MessagesPresenterFactoryImpl
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerPresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.`TimelinePresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

/** One thread of a room. */
class ThreadedMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val room: JoinedRustRoom,
    val analyticsService: AnalyticsService,
    val messageComposerPresenterFactory: `MessageComposerPresenter$Factory$Impl`,
    val timelinePresenterFactory: `TimelinePresenter$Factory$Impl`,
    val presenterFactory: MessagesPresenterFactoryImpl,
    val actionListPresenterFactory: `DefaultActionListPresenter$Factory$Impl`,
    val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    val permalinkParser: DefaultPermalinkParser,
    val appNavigationStateService: DefaultAppNavigationStateService,
    val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
    val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins = plugins)
