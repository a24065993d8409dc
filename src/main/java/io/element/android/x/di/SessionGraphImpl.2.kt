package io.element.android.x.di

import androidx.collection.internal.Lock
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.ui.node.NodeChain
import coil3.request.OneShotDisposable
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.providerOf
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.timeline.TimelineItemIndexer
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyPresenter
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.troubleshoot.PushLoopbackTest
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.FeedbackApi
import okhttp3.Request
import retrofit2.Retrofit

/**
 * Session-scoped graph: wires up the per-session providers and presenters from the application
 * graph and the session's Matrix client.
 */
class SessionGraphImpl(
  internal val appGraphImpl: AppGraph.Impl,
  internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
  /**
   * Every provider below receives this one client instance, so a session graph serves exactly one
   * client and a second client needs a second graph. Property initializers and the init block run
   * top to bottom, so each provider must come after every provider it takes; a reference to a
   * field further down would read it before it is assigned.
   */
  internal val matrixClientInstanceProvider: InstanceFactory<*> = providerOf(matrixClientInstance)
  /**
   * The sync service, session coroutine scope, session verification service and session id
   * providers use the same factory class over the same client. Only the integer argument differs,
   * so it alone separates these bindings; swapping two values swaps what every consumer receives.
   */
  internal val providesSyncServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 19)
  /**
   * DoubleCheck creates the wrapped object once and returns that instance on every later request,
   * so the whole session shares a single one. Plain MetroFactory fields without DoubleCheck build
   * a new object on each request.
   */
  internal val sendQueuesProvider: DoubleCheck<*> = DoubleCheck.provider(SendQueues.MetroFactory(matrixClientInstanceProvider, providesSyncServiceProvider, 0))
  internal val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 15)
  internal val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 17)
  internal val providesSessionIdProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 16)
  /**
   * Combines the app-wide store factory with this session's id and coroutine scope. It has no
   * DoubleCheck, so the factory runs again on each request and nothing in this graph caches the
   * store.
   */
  internal val providesSessionPreferencesStoreProvider: LabsPresenter.MetroFactory = LabsPresenter.MetroFactory(
      appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
      providesSessionIdProvider,
      providesSessionCoroutineScopeProvider,
      11
  )
  /**
   * Scoped to the session, so there is one FTUE service per graph. It takes the session
   * preferences store provider, which therefore has to be declared above it.
   */
  internal val defaultFtueServiceProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultFtueService.MetroFactory(
      appGraphImpl.defaultBuildVersionSdkIntProvider,
      providesSessionCoroutineScopeProvider,
      appGraphImpl.defaultAnalyticsServiceProvider,
      appGraphImpl.defaultPermissionStateProvider,
      appGraphImpl.defaultLockScreenServiceProvider,
      providesSessionVerificationServiceProvider,
      providesSessionPreferencesStoreProvider,
      0
  ))
  /**
   * The two DefaultScreenTracker factories take identical providers and differ only in their
   * integer (3 and 4), so the integer is the only thing telling them apart.
   */
  internal val defaultDateFormatterProvider: RootPresenter.MetroFactory = RootPresenter.MetroFactory(
      DefaultPusherSubscriber.MetroFactory(
          appGraphImpl.androidStringProvider,
          appGraphImpl.localDateTimeProvider,
          appGraphImpl.dateFormattersProvider,
          appGraphImpl.defaultDateFormatterDayProvider,
          5
      ) as Factory<*>,
      CommandParser.MetroFactory(
          appGraphImpl.androidStringProvider,
          appGraphImpl.localDateTimeProvider,
          appGraphImpl.dateFormattersProvider,
          13
      ) as Factory<*>,
      appGraphImpl.defaultDateFormatterDayProvider as Provider<*>,
      DefaultScreenTracker.MetroFactory(appGraphImpl.localDateTimeProvider, appGraphImpl.dateFormattersProvider, 3) as Provider<*>,
      DefaultScreenTracker.MetroFactory(appGraphImpl.localDateTimeProvider, appGraphImpl.dateFormattersProvider, 4) as Provider<*>,
      7
  )
  /**
   * DefaultOAuthUrlParser 14 and 15, and DefaultOnSharedData 19 and 20, take identical providers
   * and are told apart only by their integers.
   */
  internal val defaultRoomLatestEventFormatterProvider: AndroidMediaPreProcessor.MetroFactory = AndroidMediaPreProcessor.MetroFactory(
      appGraphImpl.androidStringProvider,
      DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.androidStringProvider, 19),
      DefaultOAuthUrlParser.MetroFactory(appGraphImpl.androidStringProvider, 14),
      DefaultOAuthUrlParser.MetroFactory(appGraphImpl.androidStringProvider, 15),
      DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.androidStringProvider, 20),
      appGraphImpl.defaultPermalinkParserProvider
  )
  internal val roomListRoomSummaryFactoryProvider: SendQueues.MetroFactory = SendQueues.MetroFactory(defaultDateFormatterProvider, defaultRoomLatestEventFormatterProvider, 2)
  internal val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 11)
  internal val providesRoomListServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 13)
  /**
   * Scoped, so the room list presenter built in init gets the same data source on every request,
   * even though the summary factory it takes is unscoped.
   */
  internal val roomListDataSourceProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultFtueService.MetroFactory(
      providesRoomListServiceProvider,
      roomListRoomSummaryFactoryProvider,
      appGraphImpl.providesCoroutineDispatchersProvider,
      providesNotificationSettingsServiceProvider,
      providesSessionCoroutineScopeProvider,
      appGraphImpl.defaultDateTimeObserverProvider,
      appGraphImpl.defaultAnalyticsServiceProvider
  ))
  /**
   * The desktop and mobile handlers differ only by their integer (6 and 7). Each is scoped:
   * scanQrCodePresenterProvider shares the desktop one, while linkNewDeviceRootPresenterProvider
   * and the enter-number and show-QR-code presenter factories share the mobile one.
   */
  internal val linkNewDesktopHandlerProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 6))
  internal val linkNewMobileHandlerProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 7))
  internal val defaultLocationServiceProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultPermalinkSessionResolver.MetroFactory(
      DefaultForwardEntryPoint.MetroFactory(10),
      providesSessionCoroutineScopeProvider
  ))
  /**
   * Built once per session from the app-wide preferences data store factory and this session's id.
   */
  internal val liveLocationStoreProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultLogoutUseCase.MetroFactory(
      appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
      providesSessionIdProvider,
      5
  ))
  /**
   * Scoped, and it takes liveLocationStoreProvider from just above, so it and any other consumer
   * in the session work on the one store instance.
   */
  internal val defaultActiveLiveLocationShareManagerProvider: DoubleCheck<*> = DoubleCheck.provider(RootPresenter.MetroFactory(
      matrixClientInstanceProvider,
      appGraphImpl.liveLocationSharingCoordinatorProvider as Provider<*>,
      liveLocationStoreProvider as Provider<*>,
      appGraphImpl.defaultSystemClockProvider as Provider<*>,
      appGraphImpl.defaultSessionObserverProvider as Provider<*>,
      2
  ))
  internal val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 9)
  /**
   * Scoped, so moderationAndSafetyPresenterProvider in init reads the same config state store
   * instance as every other consumer in the session.
   */
  internal val defaultMediaPreviewConfigStateStoreProvider: DoubleCheck<*> = DoubleCheck.provider(LabsPresenter.MetroFactory(
      providesSessionCoroutineScopeProvider,
      providesMediaPreviewServiceProvider,
      appGraphImpl.providesSnackbarDispatcherProvider,
      5
  ))
  internal val mentionSpanThemeProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultIntentProvider.MetroFactory(matrixClientInstanceProvider, 4))
  internal val providesEncryptionServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 6)
  /**
   * An InstanceFactory hands back the one wrapped object on every request, so all consumers share
   * this single presenter factory.
   */
  internal val factoryProvider: InstanceFactory<*> = InstanceFactory(SecureBackupGenerateKeyPresenter.Factory.Impl(FtueFlowNode.MetroFactory(
      providesEncryptionServiceProvider,
      appGraphImpl.androidClipboardHelperProvider,
      appGraphImpl.androidToastHelperProvider
  )))
  /**
   * Reused by the notification opt-in, configure-room and edit-profile factories, the local
   * network permission gate, desktopNoticePresenterProvider and loggedInPresenterProvider. It must
   * therefore be declared before all of them, and all of them receive the same factory object.
   */
  internal val factoryProvider2: InstanceFactory<*> = DefaultPermissionsPresenter.Factory.Impl.create(FtueFlowNode.MetroFactory.create(
      appGraphImpl.defaultPermissionsStoreProvider,
      appGraphImpl.accompanistPermissionStateProvider,
      appGraphImpl.androidPermissionActionsProvider
  ))
  internal val factoryProvider3: InstanceFactory<*> = NotificationsOptInPresenter.Factory.Impl.create(LoggedInEventProcessor.MetroFactory.create(
      factoryProvider2,
      appGraphImpl.providesAppCoroutineScopeProvider,
      appGraphImpl.defaultPermissionStateProvider,
      appGraphImpl.defaultBuildVersionSdkIntProvider
  ))
  internal val chooseSelfVerificationModePresenterProvider: DefaultOnSharedData.MetroFactory = DefaultOnSharedData.MetroFactory(
      matrixClientInstanceProvider,
      providesEncryptionServiceProvider,
      2
  )
  internal val factoryProvider4: InstanceFactory<*> = InstanceFactory(PinUnlockPresenter.Factory.Impl(RoomFlowNode.MetroFactory.create(
      appGraphImpl.defaultPinCodeManagerProvider,
      appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
      appGraphImpl.defaultLogoutUseCaseProvider,
      appGraphImpl.providesAppCoroutineScopeProvider,
      appGraphImpl.pinUnlockHelperProvider
  )))
  internal val setupPinPresenterProvider: IntentResolver.MetroFactory = IntentResolver.MetroFactory(
      appGraphImpl.providesLockScreenConfigProvider,
      DefaultPermalinkSessionResolver.MetroFactory(appGraphImpl.providesLockScreenConfigProvider, 11),
      appGraphImpl.providesBuildMetaProvider,
      appGraphImpl.defaultPinCodeManagerProvider,
      3
  )
  internal val secureBackupRootPresenterProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(
      providesEncryptionServiceProvider,
      appGraphImpl.providesBuildMetaProvider,
      appGraphImpl.providesSnackbarDispatcherProvider,
      11
  )
  internal val linkNewDeviceRootPresenterProvider: DefaultOnSharedData.MetroFactory = DefaultOnSharedData.MetroFactory(
      matrixClientInstanceProvider,
      linkNewMobileHandlerProvider,
      7
  )
  internal val factoryProvider5: InstanceFactory<*> = InstanceFactory(LogoutPresenter.Factory.Impl(LogoutPresenter.MetroFactory(
      providesEncryptionServiceProvider,
      appGraphImpl.defaultWorkManagerSchedulerProvider,
      matrixClientInstanceProvider
  )))
  internal val defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory = DefaultSecureBackupEntryPoint.MetroFactory(2)
  internal val defaultJoinRoomEntryPointProvider: DefaultJoinRoomEntryPoint.MetroFactory = DefaultJoinRoomEntryPoint.MetroFactory()
  internal val defaultRoomAliasResolverEntryPointProvider: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(11)
  internal val providesRoomMembershipObserverProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 14)
  internal val locationSettingsPresenterProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
      appGraphImpl.defaultAppPreferencesStoreProvider,
      providesSessionCoroutineScopeProvider,
      22
  )
  internal val factoryProvider6: InstanceFactory<*> = AccountSelectPresenter.Factory.Impl.create(LoggedInAppScopeFlowNode.MetroFactory.create(
      appGraphImpl.databaseSessionStoreProvider,
      appGraphImpl.matrixSessionCacheProvider
  ))
  internal val factoryProvider7: InstanceFactory<*> = ViewFilePresenter.Factory.Impl.create(RoomFlowNode.MetroFactory.create(
      appGraphImpl.defaultFileContentReaderProvider,
      appGraphImpl.defaultFileShareProvider,
      appGraphImpl.defaultFileSaveProvider,
      appGraphImpl.androidClipboardHelperProvider,
      appGraphImpl.androidToastHelperProvider
  ))
  internal val defaultRoomAliasHelperProvider: DefaultMxcTools.MetroFactory = DefaultMxcTools.MetroFactory(8)
  internal val defaultSessionEnterpriseServiceProvider: DefaultForwardEntryPoint.MetroFactory = DefaultForwardEntryPoint.MetroFactory(9)
  internal val defaultPickerProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(
      providerOf(appGraphImpl.contextInstance),
      22
  )
  internal val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
      providesSessionPreferencesStoreProvider,
      appGraphImpl.defaultFeatureFlagServiceProvider,
      15
  )
  internal val factoryProvider8: InstanceFactory<*> = InstanceFactory(ConfigureRoomPresenter.Factory.Impl(NodeChain.create(
      DefaultPermalinkSessionResolver.MetroFactory(defaultRoomAliasHelperProvider, 4),
      matrixClientInstanceProvider,
      defaultPickerProvider,
      appGraphImpl.androidMediaPreProcessorProvider,
      appGraphImpl.defaultAnalyticsServiceProvider,
      factoryProvider2,
      appGraphImpl.defaultFeatureFlagServiceProvider,
      defaultRoomAliasHelperProvider,
      defaultMediaOptimizationConfigProvider,
      defaultSessionEnterpriseServiceProvider
  )))
  internal val defaultDirectLogoutViewProvider: DefaultForwardEntryPoint.MetroFactory = DefaultForwardEntryPoint.MetroFactory(22)
  internal val defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory = DefaultSecureBackupEntryPoint.MetroFactory(0)
  internal val defaultOutgoingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(20)
  internal val directLogoutPresenterProvider: DefaultKnockRoom.MetroFactory = DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 10)
  internal val factoryProvider9: InstanceFactory<*> = InstanceFactory(PushHistoryPresenter.Factory.Impl(ReportMessagePresenter.MetroFactory(
      appGraphImpl.defaultPushServiceProvider,
      matrixClientInstanceProvider
  )))
  internal val factoryProvider10: InstanceFactory<*> = InstanceFactory(EditUserProfilePresenter.Factory.Impl(SpaceFlowNode.MetroFactory.create(
      matrixClientInstanceProvider,
      defaultPickerProvider,
      appGraphImpl.androidMediaPreProcessorProvider,
      appGraphImpl.defaultTemporaryUriDeleterProvider,
      defaultMediaOptimizationConfigProvider,
      factoryProvider2
  )))
  /**
   * Unscoped, so each consumer gets its own instance. Its consumers include rageshake
   * availability, account provider access control, onboarding, bug report, the account provider
   * screens, a notification test and developer settings. The HTTP client factory inside is created
   * once here, while the graph is built, and is shared by all those instances.
   */
  internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory = DefaultDeclineInvite.MetroFactory.create(
      appGraphImpl.defaultJsonProvider,
      appGraphImpl.providesCoroutineDispatchersProvider,
      RustHttpClient.Factory.Impl.create(LoggedInAppScopeFlowNode.MetroFactory.`create$1`(
          appGraphImpl.provideHttpSettingsProvider,
          appGraphImpl.provideRequestConfigProvider
      ))
  )
  /**
   * Taken by the rageshake preferences presenter, the root, onboarding, home and preferences root
   * presenters, so it is declared ahead of all of them.
   */
  internal val defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
      CommandParser.MetroFactory.create(
          appGraphImpl.defaultBugReportAppNameProvider,
          defaultEnterpriseServiceProvider,
          appGraphImpl.databaseSessionStoreProvider
      ),
      4
  )
  internal val defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory = LabsPresenter.MetroFactory.create(
      appGraphImpl.defaultRageShakeProvider,
      appGraphImpl.preferencesRageshakeDataStoreProvider,
      defaultRageshakeFeatureAvailabilityProvider
  )
  internal val rootPresenterProvider: RootPresenter.MetroFactory = RootPresenter.MetroFactory.create(
      CommandParser.MetroFactory.create(
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.preferencesCrashDataStoreProvider,
          defaultRageshakeFeatureAvailabilityProvider
      ),
      CommandParser.MetroFactory.create(
          appGraphImpl.defaultScreenshotHolderProvider,
          appGraphImpl.defaultRageShakeProvider,
          defaultRageshakePreferencesPresenterProvider
      ),
      appGraphImpl.defaultAppErrorStateServiceProvider,
      appGraphImpl.defaultAnalyticsServiceProvider,
      appGraphImpl.rustSdkMetadataProvider
  )
  internal val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory.create(appGraphImpl.defaultIsEnterpriseBuildProvider, defaultEnterpriseServiceProvider)
  internal val localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory.create(
      appGraphImpl.defaultLocalNetworkPermissionAdvisorProvider,
      factoryProvider2
  )
  /**
   * Shared by onboarding, the account provider choice, classic login and account provider
   * confirmation; it is unscoped, so each of them gets a fresh instance.
   */
  internal val loginModePresenterProvider: IntentResolver.MetroFactory = IntentResolver.MetroFactory.create(
      appGraphImpl.defaultOAuthActionFlowProvider,
      appGraphImpl.rustMatrixAuthenticationServiceProvider,
      localNetworkPermissionGateProvider,
      appGraphImpl.saveAccountProviderToHistoryProvider
  )
  internal val factoryProvider11: InstanceFactory<*> = OnBoardingPresenter.Factory.Impl.create(TransformScopeImpl.create(
      appGraphImpl.providesBuildMetaProvider,
      defaultEnterpriseServiceProvider,
      defaultAccountProviderAccessControlProvider,
      defaultRageshakeFeatureAvailabilityProvider,
      loginModePresenterProvider,
      appGraphImpl.defaultOnBoardingLogoResIdProvider,
      appGraphImpl.databaseSessionStoreProvider,
      appGraphImpl.accountProviderDataSourceProvider
  ))
  internal val bugReportPresenterProvider: RootPresenter.MetroFactory = RootPresenter.MetroFactory.create(
      appGraphImpl.defaultBugReporterProvider,
      appGraphImpl.preferencesCrashDataStoreProvider,
      appGraphImpl.defaultScreenshotHolderProvider,
      DefaultOAuthUrlParser.MetroFactory(
          DefaultLogoutUseCase.MetroFactory.`create$1`(defaultEnterpriseServiceProvider, appGraphImpl.databaseSessionStoreProvider),
          7
      ),
      appGraphImpl.providesAppCoroutineScopeProvider
  )
  /**
   * Joins the app-wide seen-invites store factory with this session's client. Cache clearing,
   * invite decline, accept/decline, the room list, home and join room all take it, so it must
   * precede them.
   */
  internal val providesSeenInvitesStoreProvider: DefaultOnSharedData.MetroFactory = DefaultOnSharedData.MetroFactory(appGraphImpl.defaultSeenInvitesStoreFactoryProvider, matrixClientInstanceProvider)
  /**
   * Draws on both app-wide services and this session's client. Labs and developer settings take
   * it, so it comes before both.
   */
  internal val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory = SpacePresenter.MetroFactory(
      providerOf(appGraphImpl.contextInstance),
      matrixClientInstanceProvider,
      appGraphImpl.providesCoroutineDispatchersProvider,
      appGraphImpl.defaultCacheServiceProvider,
      appGraphImpl.providesOkHttpClientProvider,
      appGraphImpl.defaultPushServiceProvider,
      providesSeenInvitesStoreProvider,
      appGraphImpl.defaultActiveRoomsHolderProvider
  )
  internal val labsPresenterProvider: LabsPresenter.MetroFactory = LabsPresenter.MetroFactory(
      appGraphImpl.androidStringProvider as Provider<*>,
      appGraphImpl.defaultFeatureFlagServiceProvider as Provider<*>,
      defaultClearCacheUseCaseProvider as Factory<*>,
      0
  )
  internal val defaultTimelineSampleRendererProvider: TimelineItemIndexer.MetroFactory = TimelineItemIndexer.MetroFactory(1)
  internal val messageTextSizePresenterProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
      appGraphImpl.defaultAppPreferencesStoreProvider,
      providesSessionCoroutineScopeProvider,
      23
  )

  init {
    Lock.create(
        DefaultShareEntryPoint.MetroFactory(15),
        providesEncryptionServiceProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.androidToastHelperProvider
    )
    factoryProvider12 = InstanceFactory(SecureBackupSetupPresenter.Factory.Impl())
    factoryProvider13 = InstanceFactory(EnterNumberPresenter.Factory.Impl(LoggedInNode.MetroFactory(linkNewMobileHandlerProvider)))
    factoryProvider14 = InstanceFactory(ShowQrCodePresenter.Factory.Impl(LoggedInNode.MetroFactory(linkNewMobileHandlerProvider)))
    chooseAccountProviderPresenterProvider = DefaultLogoutUseCase.MetroFactory.create(
        defaultEnterpriseServiceProvider,
        loginModePresenterProvider
    )
    desktopNoticePresenterProvider = DefaultPermalinkSessionResolver.MetroFactory(factoryProvider2, 7)
    // Assigned before secureBackupEnterRecoveryKeyPresenterProvider here and
    // secureBackupCheckKeyPresenterProvider further down, both of which take it.
    recoveryKeyToolsProvider = DefaultShareEntryPoint.MetroFactory(16)
    secureBackupEnterRecoveryKeyPresenterProvider = DefaultOAuthUrlParser.MetroFactory(
        providesEncryptionServiceProvider,
        recoveryKeyToolsProvider,
        8
    )
    factoryProvider15 = ViewFolderPresenter.Factory.Impl.create(ShareNode.MetroFactory.create(
        appGraphImpl.defaultFolderExplorerProvider,
        appGraphImpl.providesBuildMetaProvider
    ))
    // The two DefaultOnSharedData factories take the same context and dispatchers and differ only
    // by their integer (27 and 26).
    notificationSettingsPresenterProvider = NotificationSettingsPresenter.MetroFactory(
        providesNotificationSettingsServiceProvider,
        appGraphImpl.defaultUserPushStoreFactoryProvider,
        matrixClientInstanceProvider,
        appGraphImpl.defaultPushServiceProvider,
        appGraphImpl.defaultSystemNotificationsEnabledProvider,
        appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
        appGraphImpl.defaultAppPreferencesStoreProvider,
        appGraphImpl.defaultNotificationChannelsProvider,
        DefaultOnSharedData.MetroFactory(providerOf(appGraphImpl.contextInstance), appGraphImpl.providesCoroutineDispatchersProvider, 27),
        DefaultOnSharedData.MetroFactory(providerOf(appGraphImpl.contextInstance), appGraphImpl.providesCoroutineDispatchersProvider, 26),
        appGraphImpl.androidStringProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.defaultFeatureFlagServiceProvider,
        appGraphImpl.providesCoroutineDispatchersProvider
    )
    scanQrCodePresenterProvider = DefaultPermalinkSessionResolver.MetroFactory(linkNewDesktopHandlerProvider, 8)
    factoryProvider16 = InstanceFactory(ReportRoomPresenter.Factory.Impl(
        OneShotDisposable(29, DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 21))
    ))
    // Must be assigned before the decline-and-block factory and the accept/decline presenter
    // below, which both take it.
    defaultDeclineInviteProvider = DefaultDeclineInvite.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultNotificationDrawerManagerProvider,
        providesSeenInvitesStoreProvider,
        0
    )
    factoryProvider17 = InstanceFactory(DeclineAndBlockPresenter.Factory.Impl(LoggedInAppScopeFlowNode.MetroFactory(
        defaultDeclineInviteProvider,
        appGraphImpl.providesSnackbarDispatcherProvider
    )))
    factoryProvider18 = InstanceFactory(JoinRoomByAddressPresenter.Factory.Impl(ReportMessagePresenter.MetroFactory(matrixClientInstanceProvider, defaultRoomAliasHelperProvider)))
    moderationAndSafetyPresenterProvider = MatrixSessionCache.MetroFactory(
        matrixClientInstanceProvider,
        providesSessionPreferencesStoreProvider,
        defaultMediaPreviewConfigStateStoreProvider,
        providesSessionCoroutineScopeProvider,
        3
    )
    // Must exist before the room list presenter below, which uses it twice: wrapped in
    // DefaultPermalinkSessionResolver and again inside the global search presenter.
    factoryProvider19 = InstanceFactory(RoomListSearchDataSource.Factory.Impl(FtueFlowNode.MetroFactory(
        providesRoomListServiceProvider,
        appGraphImpl.providesCoroutineDispatchersProvider,
        roomListRoomSummaryFactoryProvider
    )))
    // Assigned before the accept/decline presenter and providesJoinRoomPresenterFactoryProvider,
    // which both take it.
    defaultJoinRoomProvider = DefaultOnSharedData.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        21
    )
    // Shared by the room list presenter and the join room presenter factory, so it comes before
    // both.
    acceptDeclineInvitePresenterProvider = SendQueues.MetroFactory(
        IntentResolver.MetroFactory(
            matrixClientInstanceProvider,
            defaultJoinRoomProvider,
            appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSeenInvitesStoreProvider,
            2
        ),
        defaultDeclineInviteProvider,
        4
    )
    // Read by the home and preferences root presenters further down.
    defaultIndicatorServiceProvider = DefaultScreenTracker.MetroFactory(
        providesSessionVerificationServiceProvider,
        providesEncryptionServiceProvider,
        10
    )
    // Kept in a local, so this presenter factory is reachable only through homePresenterProvider
    // just below.
    val roomListPresenterFactory = RoomListPresenter.MetroFactory.create(
        matrixClientInstanceProvider,
        DefaultDeclineInvite.MetroFactory(
            matrixClientInstanceProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.defaultNotificationConversationServiceProvider,
            3
        ),
        roomListDataSourceProvider,
        DefaultForwardEntryPoint.MetroFactory(DefaultForwardEntryPoint.MetroFactory(12)),
        DefaultPermalinkSessionResolver.MetroFactory(factoryProvider19, 5),
        appGraphImpl.defaultAnalyticsServiceProvider,
        acceptDeclineInvitePresenterProvider,
        appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
        LabsPresenter.MetroFactory(
            appGraphImpl.defaultPushDataStoreProvider as Provider<*>,
            appGraphImpl.defaultMutableBatteryOptimizationStoreProvider as Provider<*>,
            SendQueues.MetroFactory(
                providerOf(appGraphImpl.contextInstance),
                DefaultEncoder.MetroFactory(providerOf(appGraphImpl.contextInstance), 9),
                19
            ) as Factory<*>,
            12
        ),
        MatrixSessionCache.MetroFactory.create(
            matrixClientInstanceProvider,
            appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSessionPreferencesStoreProvider,
            appGraphImpl.providesCoroutineDispatchersProvider
        ),
        providesSeenInvitesStoreProvider,
        appGraphImpl.defaultAnnouncementServiceProvider,
        appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
        DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 2),
        GlobalSearchPresenter.MetroFactory.create(
            factoryProvider19,
            VideoCompressor.MetroFactory(matrixClientInstanceProvider, 10),
            appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultRoomLatestEventFormatterProvider,
            defaultDateFormatterProvider,
            appGraphImpl.androidFileSizeFormatterProvider,
            appGraphImpl.defaultPermalinkParserProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            matrixClientInstanceProvider,
            LabsPresenter.MetroFactory(
                SendQueues.MetroFactory(providerOf(appGraphImpl.contextInstance), matrixClientInstanceProvider, 3),
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.defaultJsonProvider,
                2
            )
        ),
        appGraphImpl.defaultFeatureFlagServiceProvider,
        appGraphImpl.databaseSessionStoreProvider
    )
    homePresenterProvider = HomePresenter.MetroFactory.create(
        matrixClientInstanceProvider,
        providesSyncServiceProvider,
        appGraphImpl.providesSnackbarDispatcherProvider,
        defaultIndicatorServiceProvider,
        roomListPresenterFactory,
        DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, providesSeenInvitesStoreProvider, 3),
        defaultRageshakeFeatureAvailabilityProvider,
        appGraphImpl.databaseSessionStoreProvider,
        appGraphImpl.defaultAnnouncementServiceProvider,
        appGraphImpl.defaultFeatureFlagServiceProvider,
        appGraphImpl.providesAppCoroutineScopeProvider
    )
    // Entry point fields built from one factory class with no providers are separated only by
    // their integer. In this file each value is used by a single field of its class, for example
    // DefaultForwardEntryPoint 13, 14 and 17 here; reusing a value would give two fields the same
    // binding.
    defaultAcceptDeclineInviteViewProvider = DefaultForwardEntryPoint.MetroFactory(13)
    defaultDeclineAndBlockEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(14)
    internalLeaveRoomRendererProvider = DefaultForwardEntryPoint.MetroFactory(17)
    defaultReportRoomEntryPointProvider = DefaultShareEntryPoint.MetroFactory(9)
    defaultChangeRoomMemberRolesEntyPointProvider = DefaultShareEntryPoint.MetroFactory(10)
    // Assigned before defaultInviteFriendsUseCaseProvider, which takes it.
    defaultPermalinkBuilderProvider = DefaultMxcTools.MetroFactory(5)
    defaultInviteFriendsUseCaseProvider = DefaultDeclineInvite.MetroFactory(
        appGraphImpl.androidStringProvider,
        matrixClientInstanceProvider,
        appGraphImpl.providesBuildMetaProvider,
        defaultPermalinkBuilderProvider
    )
    defaultAccountDeactivationEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(5)
    defaultOpenSourcesLicensesEntryPointProvider = DefaultOpenSourcesLicensesEntryPoint.MetroFactory()
    defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPoint.MetroFactory()
    defaultLogoutEntryPointProvider = DefaultLogoutEntryPoint.MetroFactory()
    defaultFileViewerEntryPointProvider = DefaultMxcTools.MetroFactory(16)
    defaultNotificationTroubleShootEntryPointProvider = DefaultMxcTools.MetroFactory(27)
    defaultPushHistoryEntryPointProvider = DefaultMxcTools.MetroFactory(28)
    defaultDeviceUnlockEntryPointProvider = DefaultPermalinkSessionResolver.MetroFactory(appGraphImpl.deviceUnlockCallbackHolderProvider, 10)
    factoryProvider20 = InstanceFactory(LoggedInEventProcessor.Factory.Impl(LoggedInEventProcessor.MetroFactory.create(
        providesRoomMembershipObserverProvider,
        matrixClientInstanceProvider,
        appGraphImpl.defaultNotificationDrawerManagerProvider,
        appGraphImpl.providesCoroutineDispatchersProvider
    )))
    mediaPreviewConfigMigrationProvider = CommandParser.MetroFactory(
        providesMediaPreviewServiceProvider,
        appGraphImpl.defaultAppPreferencesStoreProvider,
        providesSessionCoroutineScopeProvider,
        1
    )
    defaultNativeCallHostProvider = DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.defaultElementCallControllersProvider, 1)
    defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory()
    defaultFtueEntryPointProvider = DefaultFtueEntryPoint.MetroFactory(0)
    defaultHomeEntryPointProvider = DefaultHomeEntryPoint.MetroFactory()
    defaultLinkNewDeviceEntryPointProvider = DefaultLinkNewDeviceEntryPoint.MetroFactory()
    defaultRoomDirectoryEntryPointProvider = DefaultShareEntryPoint.MetroFactory(13)
    defaultSecureBackupRecoveryKeyEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory(1)
    defaultStartChatEntryPointProvider = DefaultStartChatEntryPoint.MetroFactory()
    defaultUserProfileEntryPointProvider = DefaultUserProfileEntryPoint.MetroFactory()
    defaultAnalyticsRoomListStateWatcherProvider = NotificationTest.MetroFactory(
        appGraphImpl.providesAppForegroundStateServiceProvider,
        appGraphImpl.defaultNetworkMonitorProvider,
        providesRoomListServiceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.providesCoroutineDispatchersProvider,
        3
    )
    roomDirectoryPresenterProvider = SendQueues.MetroFactory(
        appGraphImpl.providesCoroutineDispatchersProvider,
        VideoCompressor.MetroFactory(matrixClientInstanceProvider, 12),
        7
    )
    // Assigned before the start chat presenter and the user profile presenter factory, which both
    // take it.
    defaultStartDMActionProvider = DefaultDeclineInvite.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        defaultSessionEnterpriseServiceProvider,
        11
    )
    // Assigned before the start chat and invite people presenters, which both take it.
    matrixUserRepositoryProvider = SendQueues.MetroFactory(
        matrixClientInstanceProvider,
        DefaultIntentProvider.MetroFactory(matrixClientInstanceProvider, 5),
        20
    )
    // The user list factory is created inline here, so the start chat presenter holds its own and
    // shares it with nothing else.
    startChatPresenterProvider = RootPresenter.MetroFactory.create(
        InstanceFactory(DefaultUserListPresenter.DefaultUserListFactory.Impl(PollRepository.MetroFactory(matrixClientInstanceProvider))),
        matrixUserRepositoryProvider,
        DefaultShareEntryPoint.MetroFactory(18),
        defaultStartDMActionProvider,
        appGraphImpl.providesBuildMetaProvider
    )
    resetIdentityFlowManagerProvider = DefaultLogoutUseCase.MetroFactory(
        providesEncryptionServiceProvider,
        providesSessionCoroutineScopeProvider,
        29
    )
    // This graph is handed out while its own init block is still running, so every field assigned
    // after this line is not yet set here. The room graph factory must not be invoked until the
    // constructor has returned.
    defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(this))
    defaultForwardEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(0)
    defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory()
    defaultRoomDetailsEntryPointProvider = DefaultRoomDetailsEntryPoint.MetroFactory()
    defaultSpaceEntryPointProvider = DefaultSpaceEntryPoint.MetroFactory()
    factoryProvider21 = InstanceFactory(IncomingVerificationPresenter.Factory.Impl(Retrofit.create(
        providesSessionCoroutineScopeProvider,
        providesSessionVerificationServiceProvider,
        providesSessionIdProvider,
        appGraphImpl.databaseSessionStoreProvider,
        DefaultOAuthUrlParser.MetroFactory(providesSessionVerificationServiceProvider, 10),
        defaultDateFormatterProvider
    )))
    blockedUsersPresenterProvider = MatrixSessionCache.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultFeatureFlagServiceProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.providesSnackbarDispatcherProvider,
        2
    )
    factoryProvider22 = SharePresenter.Factory.Impl.create(FtueFlowNode.MetroFactory.create(
        appGraphImpl.providesAppCoroutineScopeProvider,
        appGraphImpl.matrixSessionCacheProvider,
        appGraphImpl.defaultShareDataSenderProvider
    ))
    resetIdentityRootPresenterProvider = DefaultDeclineInvite.MetroFactory(
        matrixClientInstanceProvider,
        providesEncryptionServiceProvider,
        providesSessionVerificationServiceProvider,
        10
    )
    // Notification troubleshooting tests.
    val testsBuilder = SetFactory.Builder<Any>(8, 0)
    // The builder was sized for eight individual providers and no collection providers, which
    // matches the eight addProvider calls from here down. Keep both sizes in step when a test is
    // added or removed.
    testsBuilder.addProvider(NotificationTest.MetroFactory.create(
        providesSessionIdProvider,
        appGraphImpl.defaultNotificationCreatorProvider,
        appGraphImpl.defaultNotificationDisplayerProvider,
        appGraphImpl.notificationClickHandlerProvider,
        appGraphImpl.androidStringProvider,
        defaultEnterpriseServiceProvider
    ))
    testsBuilder.addProvider(DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.androidStringProvider, 28))
    testsBuilder.addProvider(DefaultScreenTracker.MetroFactory(appGraphImpl.getSetOfPushProvider(), appGraphImpl.androidStringProvider, 22))
    testsBuilder.addProvider(DefaultPusherSubscriber.MetroFactory.create(
        appGraphImpl.defaultPermissionStateProvider,
        appGraphImpl.defaultBuildVersionSdkIntProvider,
        appGraphImpl.androidPermissionActionsProvider,
        appGraphImpl.androidStringProvider
    ))
    // The lambda calls getSetOfPushProvider() again on every invocation, so the push provider set
    // is fetched when this test asks for it. The test registered just above instead receives the
    // provider returned once, while the graph is being built.
    testsBuilder.addProvider(IntentResolver.MetroFactory.create(
        providesSessionIdProvider,
        Provider { appGraphImpl.getSetOfPushProvider().invoke() },
        appGraphImpl.providesCoroutineDispatchersProvider,
        DefaultScreenTracker.MetroFactory(
            appGraphImpl.defaultPushClientSecretProvider,
            appGraphImpl.sharedPreferencesUnifiedPushStoreProvider,
            24
        )
    ))
    testsBuilder.addProvider(LabsPresenter.MetroFactory(
        DefaultEncoder.MetroFactory(providerOf(appGraphImpl.contextInstance), 3) as Factory<*>,
        DefaultIntentProvider.MetroFactory(providerOf(appGraphImpl.contextInstance), 2) as Factory<*>,
        appGraphImpl.androidStringProvider as Provider<*>,
        13
    ))
    testsBuilder.addProvider(PushLoopbackTest.MetroFactory.create(
        providesSessionIdProvider,
        appGraphImpl.defaultPushServiceProvider,
        appGraphImpl.diagnosticPushHandlerProvider,
        appGraphImpl.defaultSystemClockProvider,
        appGraphImpl.androidStringProvider
    ))
    testsBuilder.addProvider(CommandParser.MetroFactory(
        appGraphImpl.defaultPushServiceProvider,
        providesSessionIdProvider,
        appGraphImpl.androidStringProvider,
        17
    ))
    // Only the set provider is built here, not the tests themselves; the troubleshoot presenter
    // factory just below is its only consumer, since the set is kept in a local.
    val tests = testsBuilder.build()
    factoryProvider23 = InstanceFactory(TroubleshootNotificationsPresenter.Factory.Impl(FeedbackApi(18, IntentResolver.MetroFactory.create(
        providesSessionIdProvider,
        tests,
        DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultUserPushStoreFactoryProvider, 26),
        appGraphImpl.defaultAnalyticsServiceProvider
    ))))
    factoryProvider24 = InstanceFactory(UserProfilePresenter.Factory.Impl(LogoutPresenter.MetroFactory(
        defaultStartDMActionProvider,
        defaultSessionEnterpriseServiceProvider,
        matrixClientInstanceProvider
    )))
    lockScreenSettingsPresenterProvider = PushLoopbackTest.MetroFactory(
        appGraphImpl.providesLockScreenConfigProvider,
        appGraphImpl.defaultPinCodeManagerProvider,
        appGraphImpl.preferencesLockScreenStoreProvider,
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        appGraphImpl.providesAppCoroutineScopeProvider,
        1
    )
    factoryProvider25 = InstanceFactory(OutgoingVerificationPresenter.Factory.Impl(LoggedInAppScopeFlowNode.MetroFactory(
        providesSessionVerificationServiceProvider,
        providesEncryptionServiceProvider
    )))
    secureBackupDisablePresenterProvider = DefaultLogoutUseCase.MetroFactory(
        providesEncryptionServiceProvider,
        appGraphImpl.providesBuildMetaProvider,
        28
    )
    providesRoomAliasResolverPresenterFactoryProvider = DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 22)
    val roomSelectSearchDataSourceFactory = RoomSelectSearchDataSource.Factory.Impl.create(SignedOutNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider))
    factoryProvider26 = RoomSelectPresenter.Factory.Impl.create(LogoutPresenter.MetroFactory.create(
        appGraphImpl.matrixSessionCacheProvider,
        appGraphImpl.databaseSessionStoreProvider,
        roomSelectSearchDataSourceFactory
    ))
    secureBackupCheckKeyPresenterProvider = DefaultLogoutUseCase.MetroFactory(
        providesEncryptionServiceProvider,
        recoveryKeyToolsProvider,
        27
    )
    defaultAnalyticsEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(1)
    factoryProvider27 = SignedOutPresenter.Factory.Impl.create(SignedOutNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider))
    loadingRoomStateFlowFactoryProvider = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 21)
    // Assigned before the developer settings presenter factory below, which takes it.
    appDeveloperSettingsPresenterProvider = NotificationTest.MetroFactory.create(
        appGraphImpl.defaultFeatureFlagServiceProvider,
        defaultRageshakePreferencesPresenterProvider,
        appGraphImpl.defaultAppPreferencesStoreProvider,
        appGraphImpl.providesBuildMetaProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.androidToastHelperProvider
    )
    factoryProvider28 = InstanceFactory(DeveloperSettingsPresenter.Factory.Impl(RoomDetailsFlowNode.MetroFactory.create(
        appDeveloperSettingsPresenterProvider,
        providesSessionIdProvider,
        VideoCompressor.MetroFactory(matrixClientInstanceProvider, 5),
        IntentResolver.MetroFactory.create(
            providerOf(appGraphImpl.contextInstance),
            matrixClientInstanceProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.androidFileSizeFormatterProvider
        ),
        defaultClearCacheUseCaseProvider,
        defaultEnterpriseServiceProvider,
        DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 18),
        DefaultOAuthUrlParser.MetroFactory(appGraphImpl.matrixSessionCacheProvider, 16),
        appGraphImpl.androidFileSizeFormatterProvider,
        DefaultDeclineInvite.MetroFactory(
            matrixClientInstanceProvider,
            appGraphImpl.defaultNotificationDrawerManagerProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            6
        ),
        appGraphImpl.providesBuildMetaProvider,
        providesNotificationSettingsServiceProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.androidToastHelperProvider
    )))
    factoryProvider29 = LoginWithClassicPresenter.Factory.Impl.create(SyncOrchestrator.MetroFactory.create(
        loginModePresenterProvider,
        appGraphImpl.defaultElementClassicConnectionProvider,
        appGraphImpl.accountProviderDataSourceProvider,
        appGraphImpl.providesBuildMetaProvider
    ))
    factoryProvider30 = LoginPasswordPresenter.Factory.Impl.create(FtueFlowNode.MetroFactory.create(
        appGraphImpl.rustMatrixAuthenticationServiceProvider,
        appGraphImpl.accountProviderDataSourceProvider,
        appGraphImpl.saveAccountProviderToHistoryProvider
    ))
    factoryProvider31 = FileViewerPresenter.Factory.Impl.create(RoomFlowNode.MetroFactory.create(
        providerOf(appGraphImpl.contextInstance),
        appGraphImpl.providesCoroutineDispatchersProvider,
        appGraphImpl.androidFileSizeFormatterProvider,
        appGraphImpl.fileExtensionExtractorWithValidationProvider,
        appGraphImpl.androidLocalMediaActionsProvider
    ))
    analyticsSettingsPresenterProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
        DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultAnalyticsServiceProvider, appGraphImpl.providesBuildMetaProvider, 3),
        8
    )
    mediaSettingsPresenterProvider = CommandParser.MetroFactory(
        providesSessionPreferencesStoreProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.defaultFeatureFlagServiceProvider,
        7
    )
    setupBiometricPresenterProvider = DefaultLogoutUseCase.MetroFactory(
        appGraphImpl.preferencesLockScreenStoreProvider,
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        6
    )
    defaultMediaViewerEntryPointProvider = DefaultMxcTools.MetroFactory(14)
    // The three DefaultKnockRoom factories take the same client and differ only by their integer
    // (0, 3 and 4).
    providesJoinRoomPresenterFactoryProvider = SpacePresenter.MetroFactory(
        matrixClientInstanceProvider,
        defaultJoinRoomProvider,
        DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 0),
        DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 3),
        DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 4),
        acceptDeclineInvitePresenterProvider,
        appGraphImpl.providesBuildMetaProvider,
        providesSeenInvitesStoreProvider
    )
    aboutPresenterProvider = DefaultShareEntryPoint.MetroFactory(6)
    factoryProvider32 = ConfirmAccountProviderPresenter.Factory.Impl.create(Request.Builder.create(
        appGraphImpl.accountProviderDataSourceProvider,
        loginModePresenterProvider,
        DefaultPusherSubscriber.MetroFactory.create(
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            appGraphImpl.accountProviderDataSourceProvider,
            defaultAccountProviderAccessControlProvider,
            localNetworkPermissionGateProvider
        ),
        appGraphImpl.defaultAppPreferencesStoreProvider,
        defaultEnterpriseServiceProvider
    ))
    loggedInPresenterProvider = LoggedInPresenter.MetroFactory.create(
        matrixClientInstanceProvider,
        providesSyncServiceProvider,
        appGraphImpl.defaultPushServiceProvider,
        providesSessionVerificationServiceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        providesEncryptionServiceProvider,
        appGraphImpl.defaultNetworkMonitorProvider,
        appGraphImpl.defaultLocalNetworkPermissionAdvisorProvider,
        factoryProvider2
    )
    preferencesRootPresenterProvider = PreferencesRootPresenter.MetroFactory.create(
        matrixClientInstanceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        DefaultLogoutUseCase.MetroFactory(appGraphImpl.androidStringProvider, appGraphImpl.providesBuildMetaProvider, 24),
        appGraphImpl.providesSnackbarDispatcherProvider,
        DefaultOAuthUrlParser.MetroFactory(appGraphImpl.providesBuildMetaProvider, 3),
        appGraphImpl.defaultFeatureFlagServiceProvider,
        defaultLocationServiceProvider,
        appGraphImpl.databaseSessionStoreProvider,
        appGraphImpl.matrixSessionCacheProvider,
        appGraphImpl.defaultAppPreferencesStoreProvider,
        DefaultOnSharedData.MetroFactory(
            matrixClientInstanceProvider,
            InstanceFactory(DefaultEmojiPickerPresenter.Factory.Impl(LoggedInAppScopeFlowNode.MetroFactory(
                appGraphImpl.defaultEmojibaseProvider,
                appGraphImpl.providesCoroutineDispatchersProvider
            ))),
            15
        ),
        DefaultFtueService.MetroFactory.create(
            matrixClientInstanceProvider,
            providesSessionVerificationServiceProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            defaultIndicatorServiceProvider,
            defaultRageshakeFeatureAvailabilityProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultSessionEnterpriseServiceProvider
        ),
        providesSessionCoroutineScopeProvider
    )
    defaultEmojiPickerRendererProvider = DefaultShareEntryPoint.MetroFactory(28)
    accountDeactivationPresenterProvider = DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 1)
    factoryProvider33 = InstanceFactory(DefaultInvitePeoplePresenter.Factory.Impl(DefaultInvitePeoplePresenter.MetroFactory.create(
        matrixUserRepositoryProvider,
        appGraphImpl.providesCoroutineDispatchersProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.defaultAppErrorStateServiceProvider,
        matrixClientInstanceProvider
    )))
    defaultInvitePeopleRendererProvider = DefaultForwardEntryPoint.MetroFactory(15)
    factoryProvider34 = InstanceFactory(EditDefaultNotificationSettingPresenter.Factory.Impl(ShareNode.MetroFactory(
        providesNotificationSettingsServiceProvider,
        providesRoomListServiceProvider
    )))
    deviceUnlockPresenterProvider = DefaultPusherSubscriber.MetroFactory(
        appGraphImpl.pinUnlockHelperProvider,
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        appGraphImpl.deviceUnlockCallbackHolderProvider,
        appGraphImpl.defaultPinCodeManagerProvider,
        1
    )
  }
}
