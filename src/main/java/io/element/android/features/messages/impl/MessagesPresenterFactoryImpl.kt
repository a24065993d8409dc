/*
 * Builds a MessagesPresenter by combining five values from the caller with the rest of its
 * dependencies, taken from delegateFactory. The navigator, composer presenter, timeline presenter,
 * global search presenter and timeline controller pass straight through. Every other argument
 * comes from invoking the matching provider on delegateFactory. Named arguments keep each provider
 * bound to the right parameter.
 */
package io.element.android.features.messages.impl

import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.TimelinePresenter

/**
 * Holds only the provider bundle and keeps no state between create calls, so each call is
 * independent of earlier ones.
 */
class MessagesPresenterFactoryImpl(
    val delegateFactory: MessagesPresenterMetroFactory
) {
    /**
     * If any provider throws when invoked, the exception leaves create and no presenter is
     * returned.
     */
    fun create(
        navigator: MessagesNavigator,
        composerPresenter: MessageComposerPresenter,
        timelinePresenter: TimelinePresenter,
        globalSearchPresenter: GlobalSearchPresenter,
        timelineController: TimelineController,
    ): MessagesPresenter {
        // Each provider is invoked once per create call. Whether two presenters share an instance
        // therefore depends on what each provider returns.
        return MessagesPresenter(
            navigator = navigator,
            room = delegateFactory.room.invoke(),
            messageComposerPresenter = composerPresenter,
            voiceMessageComposerPresenter = delegateFactory.voiceMessageComposerPresenterFactory.invoke(),
            timelinePresenter = timelinePresenter,
            timelineProtectionPresenter = delegateFactory.timelineProtectionPresenter.invoke(),
            identityChangeStatePresenter = delegateFactory.identityChangeStatePresenter.invoke(),
            linkPresenter = delegateFactory.linkPresenter.invoke(),
            globalSearchPresenter = globalSearchPresenter,
            customReactionPresenter = delegateFactory.customReactionPresenter.invoke(),
            reactionSummaryPresenter = delegateFactory.reactionSummaryPresenter.invoke(),
            actionListPresenter = delegateFactory.actionListPresenter.invoke(),
            pinnedMessagesBannerPresenter = delegateFactory.pinnedMessagesBannerPresenter.invoke(),
            roomCallStatePresenter = delegateFactory.roomCallStatePresenter.invoke(),
            roomMemberModerationPresenter = delegateFactory.roomMemberModerationPresenter.invoke(),
            snackbarDispatcher = delegateFactory.snackbarDispatcher.invoke(),
            dispatchers = delegateFactory.dispatchers.invoke(),
            clipboardHelper = delegateFactory.clipboardHelper.invoke(),
            htmlConverterProvider = delegateFactory.htmlConverterProvider.invoke(),
            buildMeta = delegateFactory.buildMeta.invoke(),
            timelineController = timelineController,
            permalinkParser = delegateFactory.permalinkParser.invoke(),
            analyticsService = delegateFactory.analyticsService.invoke(),
            encryptionService = delegateFactory.encryptionService.invoke(),
            featureFlagService = delegateFactory.featureFlagService.invoke(),
            addRecentEmoji = delegateFactory.addRecentEmoji.invoke(),
            markAsFullyRead = delegateFactory.markAsFullyRead.invoke(),
            liveLocationShareManager = delegateFactory.liveLocationShareManager.invoke(),
            sessionCoroutineScope = delegateFactory.sessionCoroutineScope.invoke(),
        )
    }
}
