package io.element.android.features.messages.impl.timeline

import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.messages.impl.MessagesNavigator
import io.element.android.features.messages.impl.timeline.factories.`TimelineItemsFactory$Creator$Impl`
import io.element.android.features.messages.impl.voicemessages.timeline.DefaultRedactedVoiceMessageManager
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/**
 * The presenter of a room's timeline, holding the parts the timeline runs on; built by
 * `TimelinePresenter$Factory$Impl.create`.
 */
class TimelinePresenter(
    val timelineItemsFactoryCreator: `TimelineItemsFactory$Creator$Impl`,
    val room: JoinedRustRoom,
    val dispatchers: CoroutineDispatchers,
    val sessionCoroutineScope: CoroutineScope,
    val navigator: MessagesNavigator,
    val redactedVoiceMessageManager: DefaultRedactedVoiceMessageManager,
    val sendPollResponseAction: DefaultSendPollResponseAction,
    val endPollAction: DefaultEndPollAction,
    val sessionPreferencesStore: DefaultSessionPreferencesStore,
    val timelineController: TimelineController,
    val timelineItemIndexer: TimelineItemIndexer,
    val resolveVerifiedUserSendFailurePresenter: Presenter<*>,
    val typingNotificationPresenter: Presenter<*>,
    val roomCallStatePresenter: Presenter<*>,
    val featureFlagService: DefaultFeatureFlagService,
    val snackbarDispatcher: SnackbarDispatcher,
    val analyticsService: AnalyticsService,
    val liveLocationShareManager: DefaultActiveLiveLocationShareManager,
    val markAsFullyRead: DefaultMarkAsFullyRead,
    val timelineProtectionPresenter: Presenter<*>,
    val clipboardHelper: AndroidClipboardHelper,
    val toastHelper: AndroidToastHelper,
    val appPreferencesStore: DefaultAppPreferencesStore,
)
