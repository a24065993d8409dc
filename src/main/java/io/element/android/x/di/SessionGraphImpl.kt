package io.element.android.x.di

import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.timeline.TimelineItemIndexer
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.troubleshoot.PushLoopbackTest
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

// Session-level dependency graph implementation, holding the providers for
// the session's services, presenters and entry points.
internal class SessionGraphImpl : SessionGraph {
  // Bindings stored in properties:
  internal val appGraphImpl: AppGraph.Impl
  /**
   * All bindings here are vals, fixed when the graph is built and never replaced. A different
   * RustMatrixClient therefore needs a new SessionGraphImpl rather than a reassignment.
   */
  internal val matrixClientInstance: RustMatrixClient
  /**
   * The client is also kept behind an InstanceFactory. That provider hands back the one object it
   * was built with on every call, never a new client.
   */
  internal val matrixClientInstanceProvider: InstanceFactory<*>
  /**
   * Fields typed as a MetroFactory are not wrapped in DoubleCheck, so they add no memoization of
   * their own. Whether a call returns a new object depends on the factory, not on this graph.
   */
  internal val providesSyncServiceProvider: VideoCompressor.MetroFactory
  /**
   * DoubleCheck memoizes its first result, so every consumer in this graph shares a single
   * send-queue instance. The star projection drops the element type, so readers must cast the
   * value they get.
   */
  internal val sendQueuesProvider: DoubleCheck<*>
  internal val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
  internal val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
  internal val providesSessionIdProvider: VideoCompressor.MetroFactory
  internal val providesSessionPreferencesStoreProvider: LabsPresenter.MetroFactory
  /**
   * Held in a DoubleCheck so every consumer reads one shared instance and its state for as long as
   * this graph lives.
   */
  internal val defaultFtueServiceProvider: DoubleCheck<*>
  internal val defaultDateFormatterProvider: RootPresenter.MetroFactory
  internal val defaultRoomLatestEventFormatterProvider: AndroidMediaPreProcessor.MetroFactory
  internal val roomListRoomSummaryFactoryProvider: SendQueues.MetroFactory
  internal val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
  internal val providesRoomListServiceProvider: VideoCompressor.MetroFactory
  /**
   * One memoized data source per graph. Every screen that injects it sees the same state instead
   * of each building its own copy.
   */
  internal val roomListDataSourceProvider: DoubleCheck<*>
  /**
   * Both link handlers are memoized, so a flow that starts in one consumer and is read from
   * another goes through the same handler instance.
   */
  internal val linkNewDesktopHandlerProvider: DoubleCheck<*>
  internal val linkNewMobileHandlerProvider: DoubleCheck<*>
  /**
   * The location service, the live-location store and the share manager are each memoized. Their
   * shared state therefore stays consistent across the graph. Replacing a DoubleCheck here with a
   * plain factory would give each consumer its own copy.
   */
  internal val defaultLocationServiceProvider: DoubleCheck<*>
  internal val liveLocationStoreProvider: DoubleCheck<*>
  internal val defaultActiveLiveLocationShareManagerProvider: DoubleCheck<*>
  internal val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
  /**
   * Memoized, so every consumer observes one config state store for the whole graph.
   */
  internal val defaultMediaPreviewConfigStateStoreProvider: DoubleCheck<*>
  /**
   * Memoized, so the same theme instance backs every consumer in the graph.
   */
  internal val mentionSpanThemeProvider: DoubleCheck<*>
  internal val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
  /**
   * Each numbered InstanceFactory returns the single object it was built with. The value is fixed
   * for the life of the graph and is not recreated per request.
   */
  internal val factoryProvider: InstanceFactory<*>
  internal val factoryProvider2: InstanceFactory<*>
  internal val factoryProvider3: InstanceFactory<*>
  internal val chooseSelfVerificationModePresenterProvider: DefaultOnSharedData.MetroFactory
  internal val factoryProvider4: InstanceFactory<*>
  internal val setupPinPresenterProvider: IntentResolver.MetroFactory
  internal val secureBackupRootPresenterProvider: CommandParser.MetroFactory
  internal val linkNewDeviceRootPresenterProvider: DefaultOnSharedData.MetroFactory
  internal val factoryProvider5: InstanceFactory<*>
  internal val defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
  internal val defaultJoinRoomEntryPointProvider: DefaultJoinRoomEntryPoint.MetroFactory
  internal val defaultRoomAliasResolverEntryPointProvider: DefaultShareEntryPoint.MetroFactory
  internal val providesRoomMembershipObserverProvider: VideoCompressor.MetroFactory
  internal val locationSettingsPresenterProvider: DefaultLogoutUseCase.MetroFactory
  internal val factoryProvider6: InstanceFactory<*>
  internal val factoryProvider7: InstanceFactory<*>
  internal val defaultRoomAliasHelperProvider: DefaultMxcTools.MetroFactory
  internal val defaultSessionEnterpriseServiceProvider: DefaultForwardEntryPoint.MetroFactory
  internal val defaultPickerProvider: VideoCompressor.MetroFactory
  internal val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory
  internal val factoryProvider8: InstanceFactory<*>
  internal val defaultDirectLogoutViewProvider: DefaultForwardEntryPoint.MetroFactory
  internal val defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
  internal val defaultOutgoingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory
  internal val directLogoutPresenterProvider: DefaultKnockRoom.MetroFactory
  internal val factoryProvider9: InstanceFactory<*>
  internal val factoryProvider10: InstanceFactory<*>
  internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory
  internal val defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory
  internal val defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory
  internal val rootPresenterProvider: RootPresenter.MetroFactory
  internal val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
  internal val localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
  internal val loginModePresenterProvider: IntentResolver.MetroFactory
  internal val factoryProvider11: InstanceFactory<*>
  internal val bugReportPresenterProvider: RootPresenter.MetroFactory
  internal val providesSeenInvitesStoreProvider: DefaultOnSharedData.MetroFactory
  internal val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
  internal val labsPresenterProvider: LabsPresenter.MetroFactory
  internal val defaultTimelineSampleRendererProvider: TimelineItemIndexer.MetroFactory
  internal val messageTextSizePresenterProvider: DefaultLogoutUseCase.MetroFactory
  internal val factoryProvider12: InstanceFactory<*>
  internal val factoryProvider13: InstanceFactory<*>
  internal val factoryProvider14: InstanceFactory<*>
  internal val chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory
  internal val desktopNoticePresenterProvider: DefaultPermalinkSessionResolver.MetroFactory
  internal val recoveryKeyToolsProvider: DefaultShareEntryPoint.MetroFactory
  internal val secureBackupEnterRecoveryKeyPresenterProvider: DefaultOAuthUrlParser.MetroFactory
  internal val factoryProvider15: InstanceFactory<*>
  internal val notificationSettingsPresenterProvider: NotificationSettingsPresenter.MetroFactory
  internal val scanQrCodePresenterProvider: DefaultPermalinkSessionResolver.MetroFactory
  internal val factoryProvider16: InstanceFactory<*>
  internal val defaultDeclineInviteProvider: DefaultDeclineInvite.MetroFactory
  internal val factoryProvider17: InstanceFactory<*>
  internal val factoryProvider18: InstanceFactory<*>
  internal val moderationAndSafetyPresenterProvider: MatrixSessionCache.MetroFactory
  internal val factoryProvider19: InstanceFactory<*>
  internal val defaultJoinRoomProvider: DefaultOnSharedData.MetroFactory
  internal val acceptDeclineInvitePresenterProvider: SendQueues.MetroFactory
  internal val defaultIndicatorServiceProvider: DefaultScreenTracker.MetroFactory
  internal val homePresenterProvider: HomePresenter.MetroFactory
  internal val defaultAcceptDeclineInviteViewProvider: DefaultForwardEntryPoint.MetroFactory
  internal val defaultDeclineAndBlockEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
  internal val internalLeaveRoomRendererProvider: DefaultForwardEntryPoint.MetroFactory
  internal val defaultReportRoomEntryPointProvider: DefaultShareEntryPoint.MetroFactory
  internal val defaultChangeRoomMemberRolesEntyPointProvider: DefaultShareEntryPoint.MetroFactory
  internal val defaultPermalinkBuilderProvider: DefaultMxcTools.MetroFactory
  internal val defaultInviteFriendsUseCaseProvider: DefaultDeclineInvite.MetroFactory
  internal val defaultAccountDeactivationEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
  internal val defaultOpenSourcesLicensesEntryPointProvider: DefaultOpenSourcesLicensesEntryPoint.MetroFactory
  internal val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
  internal val defaultLogoutEntryPointProvider: DefaultLogoutEntryPoint.MetroFactory
  internal val defaultFileViewerEntryPointProvider: DefaultMxcTools.MetroFactory
  internal val defaultNotificationTroubleShootEntryPointProvider: DefaultMxcTools.MetroFactory
  internal val defaultPushHistoryEntryPointProvider: DefaultMxcTools.MetroFactory
  internal val defaultDeviceUnlockEntryPointProvider: DefaultPermalinkSessionResolver.MetroFactory
  internal val factoryProvider20: InstanceFactory<*>
  internal val mediaPreviewConfigMigrationProvider: CommandParser.MetroFactory
  internal val defaultNativeCallHostProvider: DefaultOnSharedData.MetroFactory
  internal val defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
  internal val defaultFtueEntryPointProvider: DefaultFtueEntryPoint.MetroFactory
  internal val defaultHomeEntryPointProvider: DefaultHomeEntryPoint.MetroFactory
  internal val defaultLinkNewDeviceEntryPointProvider: DefaultLinkNewDeviceEntryPoint.MetroFactory
  internal val defaultRoomDirectoryEntryPointProvider: DefaultShareEntryPoint.MetroFactory
  internal val defaultSecureBackupRecoveryKeyEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
  internal val defaultStartChatEntryPointProvider: DefaultStartChatEntryPoint.MetroFactory
  internal val defaultUserProfileEntryPointProvider: DefaultUserProfileEntryPoint.MetroFactory
  internal val defaultAnalyticsRoomListStateWatcherProvider: NotificationTest.MetroFactory
  internal val roomDirectoryPresenterProvider: SendQueues.MetroFactory
  internal val defaultStartDMActionProvider: DefaultDeclineInvite.MetroFactory
  internal val matrixUserRepositoryProvider: SendQueues.MetroFactory
  internal val startChatPresenterProvider: RootPresenter.MetroFactory
  internal val resetIdentityFlowManagerProvider: DefaultLogoutUseCase.MetroFactory
  /**
   * Typed as a MetroFactory, not a DoubleCheck, so this graph adds no memoization around it.
   */
  internal val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
  internal val defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
  internal val defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
  internal val defaultRoomDetailsEntryPointProvider: DefaultRoomDetailsEntryPoint.MetroFactory
  internal val defaultSpaceEntryPointProvider: DefaultSpaceEntryPoint.MetroFactory
  internal val factoryProvider21: InstanceFactory<*>
  internal val blockedUsersPresenterProvider: MatrixSessionCache.MetroFactory
  internal val factoryProvider22: InstanceFactory<*>
  internal val resetIdentityRootPresenterProvider: DefaultDeclineInvite.MetroFactory
  internal val factoryProvider23: InstanceFactory<*>
  internal val factoryProvider24: InstanceFactory<*>
  internal val lockScreenSettingsPresenterProvider: PushLoopbackTest.MetroFactory
  internal val factoryProvider25: InstanceFactory<*>
  internal val secureBackupDisablePresenterProvider: DefaultLogoutUseCase.MetroFactory
  internal val providesRoomAliasResolverPresenterFactoryProvider: DefaultKnockRoom.MetroFactory
  internal val factoryProvider26: InstanceFactory<*>
  internal val secureBackupCheckKeyPresenterProvider: DefaultLogoutUseCase.MetroFactory
  internal val defaultAnalyticsEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
  internal val factoryProvider27: InstanceFactory<*>
  internal val loadingRoomStateFlowFactoryProvider: VideoCompressor.MetroFactory
  internal val appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory
  internal val factoryProvider28: InstanceFactory<*>
  internal val factoryProvider29: InstanceFactory<*>
  internal val factoryProvider30: InstanceFactory<*>
  internal val factoryProvider31: InstanceFactory<*>
  internal val analyticsSettingsPresenterProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
  internal val mediaSettingsPresenterProvider: CommandParser.MetroFactory
  internal val setupBiometricPresenterProvider: DefaultLogoutUseCase.MetroFactory
  internal val defaultMediaViewerEntryPointProvider: DefaultMxcTools.MetroFactory
  internal val providesJoinRoomPresenterFactoryProvider: SpacePresenter.MetroFactory
  internal val aboutPresenterProvider: DefaultShareEntryPoint.MetroFactory
  internal val factoryProvider32: InstanceFactory<*>
  /**
   * Not memoized by this graph. A provider that returns a new presenter per call gives each caller
   * its own state.
   */
  internal val loggedInPresenterProvider: LoggedInPresenter.MetroFactory
  internal val preferencesRootPresenterProvider: PreferencesRootPresenter.MetroFactory
  internal val defaultEmojiPickerRendererProvider: DefaultShareEntryPoint.MetroFactory
  internal val accountDeactivationPresenterProvider: DefaultKnockRoom.MetroFactory
  internal val factoryProvider33: InstanceFactory<*>
  internal val defaultInvitePeopleRendererProvider: DefaultForwardEntryPoint.MetroFactory
  internal val factoryProvider34: InstanceFactory<*>
  /**
   * This is the last stored binding. Fields are declared in the order the graph builds them, so a
   * binding declared later can depend on one declared earlier.
   */
  internal val deviceUnlockPresenterProvider: DefaultPusherSubscriber.MetroFactory
}
