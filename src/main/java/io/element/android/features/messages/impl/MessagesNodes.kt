/*
 * Declares the messages feature's entry point and its two screen nodes, along with the factory
 * types that supply them. The entry point has a no-argument Factory whose invoke builds it
 * directly. MessagesFlowNode and MessagesNode take their collaborators as constructor values:
 * entry points to other features, room services, caches, presenter factories and a timeline
 * controller that both nodes share as a type. Each node has a MetroFactory class holding one
 * Provider per dependency, named like the constructor parameter it supplies and in the same order.
 * These holders have no field for build context or plugins. The flow node takes a BaseRoom, while
 * MessagesNode needs a JoinedRustRoom.
 */
package io.element.android.features.messages.impl

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.knockrequests.impl.banner.DefaultKnockRequestsBannerRenderer
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.share.DefaultShareLocationEntryPoint
import io.element.android.features.location.impl.show.DefaultShowLocationEntryPoint
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerPresenter$Factory$Impl`
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.`TimelinePresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.androidutils.system.DeviceHasVulkanSupport
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/** Opens a room's messages. */
class DefaultMessagesEntryPoint {
    /**
     * The alias lets DefaultMessagesEntryPoint.MetroFactory name the top-level factory class, so
     * code reaching the factory through the entry point type gets the same class. Because the
     * entry point's constructor takes no arguments, that factory holds no providers.
     */
    typealias MetroFactory = `DefaultMessagesEntryPoint$MetroFactory`
}

/**
 * Implements Metro's internal Factory for the entry point with no fields. One factory instance can
 * therefore serve any number of invoke calls, and no call depends on an earlier one.
 */
class `DefaultMessagesEntryPoint$MetroFactory` : Factory<DefaultMessagesEntryPoint> {
    /**
     * Each call constructs a new DefaultMessagesEntryPoint and keeps no reference to it. Two
     * invocations give two distinct instances, so code that needs one shared entry point must
     * reuse the first result rather than call invoke again.
     */
    override fun invoke() = DefaultMessagesEntryPoint()
}

/** A room's messages flow. */
class MessagesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val roomListService: RustRoomListService,
    val sessionId: String,
    val shareLocationEntryPoint: DefaultShareLocationEntryPoint,
    val showLocationEntryPoint: DefaultShowLocationEntryPoint,
    val createPollEntryPoint: DefaultCreatePollEntryPoint,
    val elementCallEntryPoint: DefaultElementCallEntryPoint,
    val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    val forwardEntryPoint: DefaultForwardEntryPoint,
    val analyticsService: AnalyticsService,
    val locationService: DefaultLocationService,
    val room: BaseRoom,
    val roomMemberProfilesCache: RoomMemberProfilesCache,
    val roomNamesCache: RoomNamesCache,
    val mentionSpanUpdater: MentionSpanUpdater,
    val mentionSpanTheme: MentionSpanTheme,
    val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider,
    val timelineController: TimelineController,
    val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    val dateFormatter: DefaultDateFormatter,
    val coroutineDispatchers: CoroutineDispatchers,
    val hasVulkanSupport: DeviceHasVulkanSupport,
) : Node(buildContext, plugins = plugins)

/** Holds the providers of [MessagesFlowNode]'s dependencies, in constructor order. */
class `MessagesFlowNode$MetroFactory`(
    @JvmField val roomListService: Provider<*>,
    @JvmField val sessionId: Provider<*>,
    @JvmField val shareLocationEntryPoint: Provider<*>,
    @JvmField val showLocationEntryPoint: Provider<*>,
    @JvmField val createPollEntryPoint: Provider<*>,
    @JvmField val elementCallEntryPoint: Provider<*>,
    @JvmField val mediaViewerEntryPoint: Provider<*>,
    @JvmField val forwardEntryPoint: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val locationService: Provider<*>,
    @JvmField val room: Provider<*>,
    @JvmField val roomMemberProfilesCache: Provider<*>,
    @JvmField val roomNamesCache: Provider<*>,
    @JvmField val mentionSpanUpdater: Provider<*>,
    @JvmField val mentionSpanTheme: Provider<*>,
    @JvmField val pinnedEventsTimelineProvider: Provider<*>,
    @JvmField val timelineController: Provider<*>,
    @JvmField val knockRequestsListEntryPoint: Provider<*>,
    @JvmField val dateFormatter: Provider<*>,
    @JvmField val coroutineDispatchers: Provider<*>,
    @JvmField val hasVulkanSupport: Provider<*>,
)

/** A room's timeline and composer. */
class MessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val context: Context,
    val sessionCoroutineScope: CoroutineScope,
    val room: JoinedRustRoom,
    val analyticsService: AnalyticsService,
    val messageComposerPresenterFactory: `MessageComposerPresenter$Factory$Impl`,
    val timelinePresenterFactory: `TimelinePresenter$Factory$Impl`,
    val presenterFactory: MessagesPresenterFactoryImpl,
    val actionListPresenterFactory: `DefaultActionListPresenter$Factory$Impl`,
    val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    val mediaPlayer: MediaPlayer,
    val permalinkParser: DefaultPermalinkParser,
    val knockRequestsBannerRenderer: DefaultKnockRequestsBannerRenderer,
    val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    val eventContentValidationCache: EventContentValidationCache,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
    val timelineController: TimelineController,
) : Node(buildContext, plugins = plugins)

/** Holds the providers of [MessagesNode]'s dependencies, in constructor order. */
class `MessagesNode$MetroFactory`(
    @JvmField val context: Provider<*>,
    @JvmField val sessionCoroutineScope: Provider<*>,
    @JvmField val room: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val messageComposerPresenterFactory: Provider<*>,
    @JvmField val timelinePresenterFactory: Provider<*>,
    @JvmField val presenterFactory: Provider<*>,
    @JvmField val actionListPresenterFactory: Provider<*>,
    @JvmField val timelineItemPresenterFactories: Provider<*>,
    @JvmField val mediaPlayer: Provider<*>,
    @JvmField val permalinkParser: Provider<*>,
    @JvmField val knockRequestsBannerRenderer: Provider<*>,
    @JvmField val roomMemberModerationRenderer: Provider<*>,
    @JvmField val eventContentValidationCache: Provider<*>,
    @JvmField val emojiPickerRenderer: Provider<*>,
    @JvmField val timelineController: Provider<*>,
)
