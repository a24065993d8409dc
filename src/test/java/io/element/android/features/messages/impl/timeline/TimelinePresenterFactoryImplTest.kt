/*
 * Checks the timeline presenter's assisted factory. A factory Impl wraps a MetroFactory built from
 * providers drawn from the Given scope, and create adds the caller's timeline controller and
 * navigator. The test reads back each part the presenter holds and requires it to be the same
 * object, in the same order, as the matching entry of made. It then calls create a second time to
 * show that some parts are rebuilt for each presenter.
 */
package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.logout.impl.`DefaultLogoutUseCase$MetroFactory`
import io.element.android.features.messages.impl.Given
import io.element.android.features.messages.impl.blank
import io.element.android.features.messages.impl.timeline.factories.`TimelineItemsFactory$Creator$Impl`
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class TimelinePresenterFactoryImplTest {
    @Test
    fun `create passes the caller's parts through and draws every other part from its provider`() = with(Given()) {
        val creator = provider<`TimelineItemsFactory$Creator$Impl`>()
        // The room is an InstanceFactory around one kept blank, so every consumer receives that
        // single object. It is also handed to both DefaultOnSharedData factories below.
        val room = InstanceFactory(keep(blank<JoinedRustRoom>()))
        val dispatchers = provider<CoroutineDispatchers>()
        val scope = provider<CoroutineScope>()
        val sendPoll = provider<DefaultSendPollResponseAction>()
        val endPoll = provider<DefaultEndPollAction>()
        val sessionPreferences = provider<DefaultSessionPreferencesStore>()
        // The MetroFactory's arguments must line up with the presenter's constructor slots. The
        // logout, shared-data and indexer factories take a trailing Int id besides their
        // providers. The two DefaultOnSharedData factories differ only in that id (6 and 5) and in
        // their second provider.
        val factory = `TimelinePresenter$Factory$Impl`(
            `TimelinePresenter$MetroFactory`(
                creator, room, dispatchers, scope, `DefaultLogoutUseCase$MetroFactory`(dispatchers, scope, 0),
                sendPoll, endPoll, sessionPreferences, TimelineItemIndexer.MetroFactory(0),
                `DefaultOnSharedData$MetroFactory`(room, dispatchers, 6),
                `DefaultOnSharedData$MetroFactory`(room, sessionPreferences, 5),
                provider<Presenter<*>>(), provider<DefaultFeatureFlagService>(), provider<SnackbarDispatcher>(),
                provider<AnalyticsService>(), provider<DefaultActiveLiveLocationShareManager>(),
                provider<DefaultMarkAsFullyRead>(), provider<Presenter<*>>(), provider<AndroidClipboardHelper>(),
                provider<AndroidToastHelper>(), provider<DefaultAppPreferencesStore>(),
            )
        )

        // Controller and navigator are wrapped in keep, and the check below expects them as the
        // last two entries of made, after every provider-drawn part.
        val first = factory.create(keep(TimelineController()), keep(blank()))

        // The order of this list is the contract: it must follow the order of made, so reordering
        // either side breaks the index-by-index comparison.
        val parts = first.let {
            listOf(
                it.timelineItemsFactoryCreator, it.room, it.dispatchers, it.sessionCoroutineScope,
                it.sendPollResponseAction, it.endPollAction, it.sessionPreferencesStore, it.roomCallStatePresenter,
                it.featureFlagService, it.snackbarDispatcher, it.analyticsService, it.liveLocationShareManager,
                it.markAsFullyRead, it.timelineProtectionPresenter, it.clipboardHelper, it.toastHelper,
                it.appPreferencesStore, it.timelineController, it.navigator,
            )
        }
        // zip stops at the shorter list, so without this size check an added or dropped part would
        // go unnoticed.
        assertEquals(made.size, parts.size)
        // assertSame requires the very instance handed in, not an equal one. The message carries
        // the index: for example, "part 17" points at timelineController.
        made.zip(parts).forEachIndexed { i, (given, got) -> assertSame("part $i", given, got) }
        // The merged factories (their casts checked the products) and the indexer are unscoped: each
        // create gets new ones.
        val second = factory.create(TimelineController(), blank())
        // assertNotSame across the two presenters shows these parts are built on each create call,
        // unlike the parts checked above.
        assertNotSame(first.redactedVoiceMessageManager, second.redactedVoiceMessageManager)
        assertNotSame(first.typingNotificationPresenter, second.typingNotificationPresenter)
        assertNotSame(first.timelineItemIndexer, second.timelineItemIndexer)
    }
}
