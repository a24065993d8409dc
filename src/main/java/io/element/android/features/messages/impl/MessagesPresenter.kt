package io.element.android.features.messages.impl

import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.DefaultMarkAsFullyRead
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.recentemojis.DefaultAddRecentEmoji
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/**
 * The presenter of a room's messages screen, holding the parts that screen runs on. It is built
 * by MessagesPresenterFactoryImpl.create; voiceMessageComposerPresenter is the factory that makes
 * the voice message composer's presenter.
 */
class MessagesPresenter(
    val navigator: MessagesNavigator,
    val room: JoinedRustRoom,
    val messageComposerPresenter: MessageComposerPresenter,
    val voiceMessageComposerPresenter: DefaultVoiceMessageComposerPresenter.Factory,
    val timelinePresenter: TimelinePresenter,
    val timelineProtectionPresenter: Presenter<*>,
    val identityChangeStatePresenter: Presenter<*>,
    val linkPresenter: Presenter<*>,
    val globalSearchPresenter: GlobalSearchPresenter,
    val customReactionPresenter: Presenter<*>,
    val reactionSummaryPresenter: Presenter<*>,
    val actionListPresenter: Presenter<*>,
    val pinnedMessagesBannerPresenter: Presenter<*>,
    val roomCallStatePresenter: Presenter<*>,
    val roomMemberModerationPresenter: Presenter<*>,
    val snackbarDispatcher: SnackbarDispatcher,
    val dispatchers: CoroutineDispatchers,
    val clipboardHelper: AndroidClipboardHelper,
    val htmlConverterProvider: DefaultHtmlConverterProvider,
    val buildMeta: BuildMeta,
    val timelineController: TimelineController,
    val permalinkParser: DefaultPermalinkParser,
    val analyticsService: AnalyticsService,
    val encryptionService: RustEncryptionService,
    val featureFlagService: DefaultFeatureFlagService,
    val addRecentEmoji: DefaultAddRecentEmoji,
    val markAsFullyRead: DefaultMarkAsFullyRead,
    val liveLocationShareManager: DefaultActiveLiveLocationShareManager,
    val sessionCoroutineScope: CoroutineScope,
)
