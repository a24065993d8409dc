/*
 * Checks that MessagesPresenterFactoryImpl hands each presenter exactly the instances it was
 * given: two fixed instances, 22 providers and the five create arguments. Given records every
 * blank in the order it is made and counts provider runs, so identity, order and provider use are
 * checked together.
 */
package io.element.android.features.messages.impl

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MessagesPresenterFactoryImplTest {
    @Test
    fun `create passes the caller's parts through and draws every other part from its provider`() = with(Given()) {
        val factory = MessagesPresenterFactoryImpl(
            MessagesPresenterMetroFactory(
                InstanceFactory(keep(blank())), InstanceFactory(keep(blank())),
                provider(), provider(), provider(), provider(), provider(), provider(),
                provider(), provider(), provider(), provider(), provider(), provider(), provider(), provider(),
                provider(), provider(), provider(), provider(), provider(), provider(), provider(), provider(),
            )
        )

        // The five create arguments are recorded after the 24 constructor inputs, so they must
        // come last in the parts list.
        val first = factory.create(keep(blank()), keep(blank()), keep(blank()), keep(blank()), keep(blank()))

        val parts = first.let {
            listOf(
                it.room, it.voiceMessageComposerPresenter, it.timelineProtectionPresenter,
                it.identityChangeStatePresenter, it.linkPresenter, it.customReactionPresenter,
                it.reactionSummaryPresenter, it.actionListPresenter, it.pinnedMessagesBannerPresenter, it.roomCallStatePresenter,
                it.roomMemberModerationPresenter, it.snackbarDispatcher, it.dispatchers, it.clipboardHelper,
                it.htmlConverterProvider, it.buildMeta, it.permalinkParser, it.analyticsService, it.encryptionService,
                it.featureFlagService, it.addRecentEmoji, it.markAsFullyRead, it.liveLocationShareManager,
                it.sessionCoroutineScope, it.navigator, it.messageComposerPresenter, it.timelinePresenter,
                it.globalSearchPresenter, it.timelineController,
            )
        }
        assertEquals(made.size, parts.size)
        // The 29 recorded values are compared by identity with the 29 parts, pair by pair, and the
        // message names the index that differs.
        made.zip(parts).forEachIndexed { i, (given, got) -> assertSame("part $i", given, got) }
        assertEquals(22, invocations)
        factory.create(blank(), blank(), blank(), blank(), blank())
        // Each create runs all 22 providers once, giving 22 runs after the first call and 44 after
        // the second, so no provider result is reused between presenters.
        assertEquals(44, invocations)
    }
}
