/*
 * Builds a MessagesNode from Metro factories fed with blank instances, then follows references
 * through it. The node must keep the exact presenter factory its provider held. Presenters made
 * from that factory must take their room from the factory's own room provider. Since Given makes
 * every input blank, nothing here depends on how those parts are really built.
 */
package io.element.android.features.messages.impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumble.appyx.core.modality.BuildContext
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.provider
import io.element.android.features.knockrequests.impl.banner.DefaultKnockRequestsBannerRenderer
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerPresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.`TimelinePresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MessagesNodeTest {
    @Test
    fun `a room's messages node presents through the factory its providers hold`() = with(Given()) {
        // A presenter factory over a blank room, a blank composer factory and 22 blank providers;
        // the node must keep this very object.
        val presenterFactory = MessagesPresenterFactoryImpl(
            MessagesPresenterMetroFactory(
                InstanceFactory(blank<JoinedRustRoom>()), InstanceFactory(blank<DefaultVoiceMessageComposerPresenter.Factory>()), provider(), provider(), provider(), provider(), provider(),
                provider(), provider(), provider(), provider(), provider(), provider(), provider(), provider(), provider(),
                provider(), provider(), provider(), provider(), provider(), provider(), provider(), provider(),
            ),
        )
        // The application context is the one real input, and it is given lazily.
        val context = provider { ApplicationProvider.getApplicationContext<Context>() }
        // Every provider but the context and the presenter factory yields a blank instance of the
        // type it names.
        val holder = `MessagesNode$MetroFactory`(
            context, provider<CoroutineScope>(), provider<JoinedRustRoom>(), provider<AnalyticsService>(),
            provider<`MessageComposerPresenter$Factory$Impl`>(), provider<`TimelinePresenter$Factory$Impl`>(),
            provider { presenterFactory }, provider<`DefaultActionListPresenter$Factory$Impl`>(),
            provider<TimelineItemPresenterFactories>(), provider<MediaPlayer>(), provider<DefaultPermalinkParser>(),
            provider<DefaultKnockRequestsBannerRenderer>(), provider<DefaultRoomMemberModerationRenderer>(),
            provider<EventContentValidationCache>(), provider<DefaultEmojiPickerRenderer>(), provider<TimelineController>(),
        )

        // The assisted factory, given 24 and the holder, builds the node at a root BuildContext
        // with an empty list; the cast fails unless a MessagesNode comes back.
        val node = LogoutNodeAssistedFactory.Impl(24, holder).create(BuildContext.root(null), emptyList<Any>()) as MessagesNode

        // Identity, not equality: the node must hold the very factory built above.
        assertSame(presenterFactory, node.presenterFactory)
        // The five create arguments are blanks, inferred from its parameter types.
        val presenter = node.presenterFactory.create(blank(), blank(), blank(), blank(), blank())
        // InstanceFactory returns the one blank JoinedRustRoom it wraps, so the presenter must
        // hold that same room object.
        assertSame(node.presenterFactory.delegateFactory.room.invoke(), presenter.room)
    }
}
