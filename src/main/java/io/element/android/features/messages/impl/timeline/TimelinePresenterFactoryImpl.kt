/*
 * Builds TimelinePresenter instances by combining two per-call arguments, the timeline controller
 * and the messages navigator, with dependencies obtained from the sources held in a
 * TimelinePresenter$MetroFactory. Apart from those two arguments and the item indexer, every
 * constructor argument comes from delegateFactory, which must exist before this factory can be
 * made. Arguments are passed by position, so their order must match the TimelinePresenter
 * constructor exactly; four of them share the type Presenter<*>, and the compiler would not catch
 * two of those being swapped.
 */
package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.features.logout.impl.`DefaultLogoutUseCase$MetroFactory`
import io.element.android.features.messages.impl.MessagesNavigator
import io.element.android.features.messages.impl.timeline.factories.`TimelineItemsFactory$Creator$Impl`
import io.element.android.features.messages.impl.voicemessages.timeline.DefaultRedactedVoiceMessageManager
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.share.impl.`DefaultOnSharedData$MetroFactory`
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

import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager

/**
 * Holds only the MetroFactory and never keeps a presenter, so each create call returns a new
 * TimelinePresenter together with a new TimelineItemIndexer. The cast applied to each field must
 * match the type its MetroFactory constructor parameter declares: room is cast to InstanceFactory,
 * redactedVoiceMessageManager to DefaultLogoutUseCase$MetroFactory, and the send-failure and
 * typing presenters to DefaultOnSharedData$MetroFactory. If a cast does not match, create fails at
 * run time, not at build time.
 */
public class `TimelinePresenter$Factory$Impl`(
  @JvmField public val delegateFactory: `TimelinePresenter$MetroFactory`,
) {
  /**
   * Every dependency is drawn from delegateFactory when create is called, not when the factory is
   * built. The casts assume the field types that the MetroFactory constructor stores.
   */
  public fun create(timelineController: TimelineController, navigator: MessagesNavigator):
      TimelinePresenter = TimelinePresenter(
    (delegateFactory.timelineItemsFactoryCreator as Provider<*>).invoke() as `TimelineItemsFactory$Creator$Impl`,
    (delegateFactory.room as InstanceFactory<*>).invoke() as JoinedRustRoom,
    (delegateFactory.dispatchers as Provider<*>).invoke() as CoroutineDispatchers,
    (delegateFactory.sessionCoroutineScope as Provider<*>).invoke() as CoroutineScope,
    navigator,
    (delegateFactory.redactedVoiceMessageManager as `DefaultLogoutUseCase$MetroFactory`).invoke()
        as DefaultRedactedVoiceMessageManager,
    (delegateFactory.sendPollResponseAction as Provider<*>).invoke() as DefaultSendPollResponseAction,
    (delegateFactory.endPollAction as Provider<*>).invoke() as DefaultEndPollAction,
    (delegateFactory.sessionPreferencesStore as Provider<*>).invoke() as DefaultSessionPreferencesStore,
    timelineController,
    TimelineItemIndexer(),
    (delegateFactory.resolveVerifiedUserSendFailurePresenter as `DefaultOnSharedData$MetroFactory`).invoke()
        as Presenter<*>,
    (delegateFactory.typingNotificationPresenter as `DefaultOnSharedData$MetroFactory`).invoke() as Presenter<*>,
    (delegateFactory.roomCallStatePresenter as Provider<*>).invoke() as Presenter<*>,
    (delegateFactory.featureFlagService as Provider<*>).invoke() as DefaultFeatureFlagService,
    (delegateFactory.snackbarDispatcher as Provider<*>).invoke() as SnackbarDispatcher,
    (delegateFactory.analyticsService as Provider<*>).invoke() as AnalyticsService,
    (delegateFactory.liveLocationShareManager as Provider<*>).invoke() as DefaultActiveLiveLocationShareManager,
    (delegateFactory.markAsFullyRead as Provider<*>).invoke() as DefaultMarkAsFullyRead,
    (delegateFactory.timelineProtectionPresenter as Provider<*>).invoke() as Presenter<*>,
    (delegateFactory.clipboardHelper as Provider<*>).invoke() as AndroidClipboardHelper,
    (delegateFactory.toastHelper as Provider<*>).invoke() as AndroidToastHelper,
    (delegateFactory.appPreferencesStore as Provider<*>).invoke() as DefaultAppPreferencesStore,
  )
}
