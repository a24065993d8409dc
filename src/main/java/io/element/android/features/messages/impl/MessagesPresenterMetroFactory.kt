/*
 * Bundles 24 providers into one object so MessagesPresenterFactoryImpl can build a
 * MessagesPresenter without taking each dependency as its own parameter. The companion create
 * takes the same 24 arguments in the same order and hands them to the constructor unchanged.
 * Nothing is invoked here. Providers are only called later, from
 * MessagesPresenterFactoryImpl.create, so building this object does not build any dependency.
 */
package io.element.android.features.messages.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.DefaultMarkAsFullyRead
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
 * Holds one provider for each MessagesPresenter dependency that is not passed to
 * MessagesPresenterFactoryImpl.create. room and voiceMessageComposerPresenterFactory are
 * InstanceFactory. Every other dependency is a Provider that MessagesPresenterFactoryImpl invokes
 * on each create.
 */
class MessagesPresenterMetroFactory(
    val room: InstanceFactory<JoinedRustRoom>,
    val voiceMessageComposerPresenterFactory: InstanceFactory<DefaultVoiceMessageComposerPresenter.Factory>,
    val timelineProtectionPresenter: Provider<Presenter<*>>,
    val identityChangeStatePresenter: Provider<Presenter<*>>,
    val linkPresenter: Provider<Presenter<*>>,
    val customReactionPresenter: Provider<Presenter<*>>,
    val reactionSummaryPresenter: Provider<Presenter<*>>,
    val actionListPresenter: Provider<Presenter<*>>,
    val pinnedMessagesBannerPresenter: Provider<Presenter<*>>,
    val roomCallStatePresenter: Provider<Presenter<*>>,
    val roomMemberModerationPresenter: Provider<Presenter<*>>,
    val snackbarDispatcher: Provider<SnackbarDispatcher>,
    val dispatchers: Provider<CoroutineDispatchers>,
    val clipboardHelper: Provider<AndroidClipboardHelper>,
    val htmlConverterProvider: Provider<DefaultHtmlConverterProvider>,
    val buildMeta: Provider<BuildMeta>,
    val permalinkParser: Provider<DefaultPermalinkParser>,
    val analyticsService: Provider<AnalyticsService>,
    val encryptionService: Provider<RustEncryptionService>,
    val featureFlagService: Provider<DefaultFeatureFlagService>,
    val addRecentEmoji: Provider<DefaultAddRecentEmoji>,
    val markAsFullyRead: Provider<DefaultMarkAsFullyRead>,
    val liveLocationShareManager: Provider<DefaultActiveLiveLocationShareManager>,
    val sessionCoroutineScope: Provider<CoroutineScope>,
) {
    /**
     * The companion stores the providers exactly as given, with no checks or wrapping.
     */
    companion object {
        @JvmStatic
        fun create(
            room: InstanceFactory<JoinedRustRoom>,
            voiceMessageComposerPresenterFactory: InstanceFactory<DefaultVoiceMessageComposerPresenter.Factory>,
            timelineProtectionPresenter: Provider<Presenter<*>>,
            identityChangeStatePresenter: Provider<Presenter<*>>,
            linkPresenter: Provider<Presenter<*>>,
            customReactionPresenter: Provider<Presenter<*>>,
            reactionSummaryPresenter: Provider<Presenter<*>>,
            actionListPresenter: Provider<Presenter<*>>,
            pinnedMessagesBannerPresenter: Provider<Presenter<*>>,
            roomCallStatePresenter: Provider<Presenter<*>>,
            roomMemberModerationPresenter: Provider<Presenter<*>>,
            snackbarDispatcher: Provider<SnackbarDispatcher>,
            dispatchers: Provider<CoroutineDispatchers>,
            clipboardHelper: Provider<AndroidClipboardHelper>,
            htmlConverterProvider: Provider<DefaultHtmlConverterProvider>,
            buildMeta: Provider<BuildMeta>,
            permalinkParser: Provider<DefaultPermalinkParser>,
            analyticsService: Provider<AnalyticsService>,
            encryptionService: Provider<RustEncryptionService>,
            featureFlagService: Provider<DefaultFeatureFlagService>,
            addRecentEmoji: Provider<DefaultAddRecentEmoji>,
            markAsFullyRead: Provider<DefaultMarkAsFullyRead>,
            liveLocationShareManager: Provider<DefaultActiveLiveLocationShareManager>,
            sessionCoroutineScope: Provider<CoroutineScope>,
        ): MessagesPresenterMetroFactory {
            // Arguments go to the constructor by position, so the parameter lists of create and
            // the constructor must stay in the same order. Swapping two providers of the same type
            // still compiles but wires the wrong dependency; for example, any two of the nine
            // Provider<Presenter<*>> entries.
            return MessagesPresenterMetroFactory(
                room,
                voiceMessageComposerPresenterFactory,
                timelineProtectionPresenter,
                identityChangeStatePresenter,
                linkPresenter,
                customReactionPresenter,
                reactionSummaryPresenter,
                actionListPresenter,
                pinnedMessagesBannerPresenter,
                roomCallStatePresenter,
                roomMemberModerationPresenter,
                snackbarDispatcher,
                dispatchers,
                clipboardHelper,
                htmlConverterProvider,
                buildMeta,
                permalinkParser,
                analyticsService,
                encryptionService,
                featureFlagService,
                addRecentEmoji,
                markAsFullyRead,
                liveLocationShareManager,
                sessionCoroutineScope,
            )
        }
    }
}
