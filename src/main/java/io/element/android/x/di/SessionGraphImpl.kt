/*
 * Builds the dependency graph for one signed-in session from two inputs, the application graph and
 * one Matrix client. Property initializers and the init block chain those inputs into service,
 * presenter and entry-point providers, and nodeFactories() maps each navigation node class to an
 * assisted node factory built over the stored providers. Construction order matters, because every
 * provider is made from providers already assigned above it. DoubleCheck marks a binding that the
 * whole graph shares, InstanceFactory marks a fixed object, and a bare MetroFactory leaves reuse
 * to that factory. Each nodeFactories() call builds a new map over the same stored providers, so
 * scoped state carries over between calls.
 */
package io.element.android.x.di

import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.deactivation.impl.AccountDeactivationNode
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.timeline.TimelineItemIndexer
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeNode
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyNode
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyNode
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyPresenter
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.troubleshoot.PushLoopbackTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlin.reflect.KClass

// Session-level dependency graph implementation, holding the providers for
// the session's services, presenters and entry points.
/**
 * Session-scoped graph: wires up the per-session providers and presenters from the application
 * graph and the session's Matrix client.
 */
internal class SessionGraphImpl(
  internal val appGraphImpl: AppGraph.Impl,
  internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
  // Bindings stored in properties:
  /**
   * The client is also kept behind an InstanceFactory. That provider hands back the one object it
   * was built with on every call, never a new client.
   *
   * Every provider below receives this one client instance, so a session graph serves exactly one
   * client and a second client needs a second graph. Property initializers and the init block run
   * top to bottom, so each provider must come after every provider it takes; a reference to a
   * field further down would read it before it is assigned.
   */
  internal val matrixClientInstanceProvider: InstanceFactory<*> = InstanceFactory(matrixClientInstance)
  /**
   * Fields typed as a MetroFactory are not wrapped in DoubleCheck, so they add no memoization of
   * their own. Whether a call returns a new object depends on the factory, not on this graph.
   *
   * The sync service, session coroutine scope, session verification service and session id
   * providers use the same factory class over the same client. Only the integer argument differs,
   * so it alone separates these bindings; swapping two values swaps what every consumer receives.
   */
  internal val providesSyncServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 19)
  /**
   * DoubleCheck memoizes its first result, so every consumer in this graph shares a single
   * send-queue instance. The star projection drops the element type, so readers must cast the
   * value they get.
   *
   * DoubleCheck creates the wrapped object once and returns that instance on every later request,
   * so the whole session shares a single one. Plain MetroFactory fields without DoubleCheck build
   * a new object on each request.
   */
  internal val sendQueuesProvider: DoubleCheck<*> = DoubleCheck.provider(SendQueues.MetroFactory(matrixClientInstanceProvider, providesSyncServiceProvider, 0)) as DoubleCheck<*>
  /**
   * Read by many consumers below, among them the FTUE service, the preferences store, the room
   * list data source, notification settings and both flow nodes. Because it is not wrapped in
   * DoubleCheck, every consumer holds this same provider object, but whether they receive one
   * shared scope object is decided inside the factory.
   */
  internal val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 15)
  /**
   * Feeds the FTUE service, the indicator service, incoming and outgoing verification, the
   * reset-identity root presenter, the preferences root and the logged-in presenter. Each of these
   * holds this one provider, not a copy of the service.
   */
  internal val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 17)
  /**
   * Feeds the session preferences store, the live location store, the notification troubleshooting
   * tests and their presenter, incoming verification, developer settings and the user profile
   * flow. Any provider that needs the session id must be declared after this line.
   */
  internal val providesSessionIdProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 16)
  /**
   * Combines the app-graph store factory with this session's id and scope providers, so it must
   * follow both lines above it. Later readers include the FTUE service, the media optimization
   * config, moderation and safety, media settings and a helper inside the room list presenter
   * factory.
   */
  internal val providesSessionPreferencesStoreProvider: LabsPresenter.MetroFactory = LabsPresenter.MetroFactory(
      appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
      providesSessionIdProvider,
      providesSessionCoroutineScopeProvider,
      11
  )
  /**
   * Held in a DoubleCheck so every consumer reads one shared instance and its state for as long as
   * this graph lives.
   *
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
  )) as DoubleCheck<*>
  /**
   * Nests five providers that are never stored elsewhere. Two are fresh factories over the app
   * graph's string, local date-time and formatter providers (integers 5 and 13). One is the
   * app-graph day formatter, and two are DefaultScreenTracker factories that differ only by 3 and
   * 4. The casts to Factory<*> and Provider<*> are checked at runtime against the raw interface
   * only. The summary factory, global search and incoming verification all reach these inner
   * factories only through this provider.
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
   * Takes the string provider and two pairs of inner factories: DefaultOnSharedData over the
   * client with 19 and 20, and DefaultOAuthUrlParser with 14 and 15. It also takes the app-graph
   * permalink parser. The summary factory and global search read it, so it has to be assigned
   * before both.
   */
  internal val defaultRoomLatestEventFormatterProvider: AndroidMediaPreProcessor.MetroFactory = AndroidMediaPreProcessor.MetroFactory(
      appGraphImpl.androidStringProvider,
      DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.androidStringProvider, 19),
      DefaultOAuthUrlParser.MetroFactory(appGraphImpl.androidStringProvider, 14),
      DefaultOAuthUrlParser.MetroFactory(appGraphImpl.androidStringProvider, 15),
      DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.androidStringProvider, 20),
      appGraphImpl.defaultPermalinkParserProvider
  )
  /**
   * Joins the two formatters above, which is why it follows them. It is unscoped and is read by
   * the scoped room list data source and by the search data source factory assigned in init.
   */
  internal val roomListRoomSummaryFactoryProvider: SendQueues.MetroFactory = SendQueues.MetroFactory(defaultDateFormatterProvider, defaultRoomLatestEventFormatterProvider, 2)
  /**
   * Consumers are the room list data source, the notification settings presenter, developer
   * settings and the edit-default-notification presenter factory.
   */
  internal val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 11)
  /**
   * Read by the room list data source, the room list search data source factory, the analytics
   * room-list watcher and the edit-default-notification presenter factory.
   */
  internal val providesRoomListServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 13)
  /**
   * One memoized data source per graph. Every screen that injects it sees the same state instead
   * of each building its own copy.
   *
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
  )) as DoubleCheck<*>
  /**
   * Both link handlers are memoized, so a flow that starts in one consumer and is read from
   * another goes through the same handler instance.
   *
   * The desktop and mobile handlers differ only by their integer (6 and 7). Each is scoped:
   * scanQrCodePresenterProvider shares the desktop one, while linkNewDeviceRootPresenterProvider
   * and the enter-number and show-QR-code presenter factories share the mobile one.
   */
  internal val linkNewDesktopHandlerProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 6)) as DoubleCheck<*>
  internal val linkNewMobileHandlerProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 7)) as DoubleCheck<*>
  /**
   * Scoped, so the preferences root presenter and LoggedInFlowNode share one instance. The inner
   * DefaultForwardEntryPoint factory has no dependencies, only the integer 10.
   */
  internal val defaultLocationServiceProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultPermalinkSessionResolver.MetroFactory(
      DefaultForwardEntryPoint.MetroFactory(10),
      providesSessionCoroutineScopeProvider
  )) as DoubleCheck<*>
  /**
   * Scoped and built from the app-graph data store factory and this session's id. Only the live
   * location share manager on the next line reads it, so it has to come first.
   */
  internal val liveLocationStoreProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultLogoutUseCase.MetroFactory(
      appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
      providesSessionIdProvider,
      5
  )) as DoubleCheck<*>
  /**
   * Scoped, so the one manager keeps the same store, coordinator, clock and session observer for
   * as long as the graph lives. In this graph only LoggedInFlowNode's entry reads it.
   */
  internal val defaultActiveLiveLocationShareManagerProvider: DoubleCheck<*> = DoubleCheck.provider(RootPresenter.MetroFactory(
      matrixClientInstanceProvider,
      appGraphImpl.liveLocationSharingCoordinatorProvider as Provider<*>,
      liveLocationStoreProvider as Provider<*>,
      appGraphImpl.defaultSystemClockProvider as Provider<*>,
      appGraphImpl.defaultSessionObserverProvider as Provider<*>,
      2
  )) as DoubleCheck<*>
  /**
   * Unscoped. It feeds the memoized config state store just below and, later in init, the media
   * preview config migration provider.
   */
  internal val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 9)
  /**
   * Memoized, so every consumer observes one config state store for the whole graph.
   *
   * Scoped, so moderationAndSafetyPresenterProvider in init reads the same config state store
   * instance as every other consumer in the session.
   */
  internal val defaultMediaPreviewConfigStateStoreProvider: DoubleCheck<*> = DoubleCheck.provider(LabsPresenter.MetroFactory(
      providesSessionCoroutineScopeProvider,
      providesMediaPreviewServiceProvider,
      appGraphImpl.providesSnackbarDispatcherProvider,
      5
  )) as DoubleCheck<*>
  /**
   * Memoized over the client with 4. The same factory class over the client with 5 appears later
   * inside matrixUserRepositoryProvider as a separate, unshared binding.
   */
  internal val mentionSpanThemeProvider: DoubleCheck<*> = DoubleCheck.provider(DefaultIntentProvider.MetroFactory(matrixClientInstanceProvider, 4)) as DoubleCheck<*>
  /**
   * The most widely read session service here. Backup setup, backup root, key checks, recovery-key
   * entry, logout, verification, reset identity, the indicator service and the logged-in presenter
   * all take this one provider.
   */
  internal val providesEncryptionServiceProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 6)
  /**
   * Each numbered InstanceFactory returns the single object it was built with. The value is fixed
   * for the life of the graph and is not recreated per request.
   *
   * An InstanceFactory hands back the one wrapped object on every request, so all consumers share
   * this single presenter factory.
   */
  internal val factoryProvider: InstanceFactory<*> = InstanceFactory(SecureBackupGenerateKeyPresenter.Factory.Impl(FtueFlowNode.MetroFactory(
      providesEncryptionServiceProvider,
      appGraphImpl.androidClipboardHelperProvider,
      appGraphImpl.androidToastHelperProvider
  )))
  /**
   * Built only from app-graph permission providers, with no session input. It is read by
   * notification opt-in, configure room, edit profile, the local network permission gate, the
   * desktop notice presenter and the logged-in presenter, so it is placed early.
   */
  internal val factoryProvider2: InstanceFactory<*> = DefaultPermissionsPresenter.Factory.Impl.create(FtueFlowNode.MetroFactory.create(
      appGraphImpl.defaultPermissionsStoreProvider,
      appGraphImpl.accompanistPermissionStateProvider,
      appGraphImpl.androidPermissionActionsProvider
  ))
  /**
   * Wraps the permissions presenter factory above with the app scope, permission state and SDK
   * level. Only NotificationsOptInNode's entry reads it.
   */
  internal val factoryProvider3: InstanceFactory<*> = NotificationsOptInPresenter.Factory.Impl.create(LoggedInEventProcessor.MetroFactory.create(
      factoryProvider2,
      appGraphImpl.providesAppCoroutineScopeProvider,
      appGraphImpl.defaultPermissionStateProvider,
      appGraphImpl.defaultBuildVersionSdkIntProvider
  ))
  /**
   * Client plus encryption service, selected by 2. Only ChooseSelfVerificationModeNode's entry
   * uses it.
   */
  internal val chooseSelfVerificationModePresenterProvider: DefaultOnSharedData.MetroFactory = DefaultOnSharedData.MetroFactory(
      matrixClientInstanceProvider,
      providesEncryptionServiceProvider,
      2
  )
  /**
   * A single fixed presenter factory built only from app-graph providers. Both PinUnlockNode and
   * DeviceUnlockNode receive this same object from nodeFactories().
   */
  internal val factoryProvider4: InstanceFactory<*> = InstanceFactory(PinUnlockPresenter.Factory.Impl(RoomFlowNode.MetroFactory.create(
      appGraphImpl.defaultPinCodeManagerProvider,
      appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
      appGraphImpl.defaultLogoutUseCaseProvider,
      appGraphImpl.providesAppCoroutineScopeProvider,
      appGraphImpl.pinUnlockHelperProvider
  )))
  /**
   * The app-graph lock screen config provider is passed twice: directly, and wrapped inside a
   * DefaultPermalinkSessionResolver factory with 11. Only SetupPinNode reads the result.
   */
  internal val setupPinPresenterProvider: IntentResolver.MetroFactory = IntentResolver.MetroFactory(
      appGraphImpl.providesLockScreenConfigProvider,
      DefaultPermalinkSessionResolver.MetroFactory(appGraphImpl.providesLockScreenConfigProvider, 11),
      appGraphImpl.providesBuildMetaProvider,
      appGraphImpl.defaultPinCodeManagerProvider,
      3
  )
  /**
   * Encryption service, build meta and snackbar dispatcher, selected by 11. SecureBackupRootNode
   * is the only consumer.
   */
  internal val secureBackupRootPresenterProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(
      providesEncryptionServiceProvider,
      appGraphImpl.providesBuildMetaProvider,
      appGraphImpl.providesSnackbarDispatcherProvider,
      11
  )
  /**
   * Read only by LinkNewDeviceRootNode's entry in nodeFactories().
   */
  internal val linkNewDeviceRootPresenterProvider: DefaultOnSharedData.MetroFactory = DefaultOnSharedData.MetroFactory(
      matrixClientInstanceProvider,
      linkNewMobileHandlerProvider,
      7
  )
  /**
   * Fixed presenter factory over the encryption service, the work manager scheduler and the
   * client. LogoutNode is its only reader.
   */
  internal val factoryProvider5: InstanceFactory<*> = InstanceFactory(LogoutPresenter.Factory.Impl(LogoutPresenter.MetroFactory(
      providesEncryptionServiceProvider,
      appGraphImpl.defaultWorkManagerSchedulerProvider,
      matrixClientInstanceProvider
  )))
  /**
   * DefaultSecureBackupEntryPoint appears three times in this graph. Here 2 feeds
   * SecureBackupFlowNode, 0 (below) feeds the FTUE session verification flow and LoggedInFlowNode,
   * and 1 (in init) feeds LoggedInFlowNode and LogoutFlowNode. Changing one integer changes which
   * entry point those nodes receive.
   */
  internal val defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory = DefaultSecureBackupEntryPoint.MetroFactory(2)
  /**
   * No dependencies. Only RoomFlowNode's entry reads it.
   */
  internal val defaultJoinRoomEntryPointProvider: DefaultJoinRoomEntryPoint.MetroFactory = DefaultJoinRoomEntryPoint.MetroFactory()
  /**
   * DefaultShareEntryPoint is built in this graph with 6, 9, 10, 11, 13, 15, 16, 18, 20 and 28. No
   * two uses share a value, so each use is a separate binding, and a duplicated integer would
   * merge two of them.
   */
  internal val defaultRoomAliasResolverEntryPointProvider: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(11)
  /**
   * Read by RoomFlowNode and by the logged-in event processor factory assigned in init.
   */
  internal val providesRoomMembershipObserverProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 14)
  /**
   * Takes the same two inputs as messageTextSizePresenterProvider further down (app preferences
   * store and session scope). Only 22 versus 23 separates the two presenters.
   */
  internal val locationSettingsPresenterProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
      appGraphImpl.defaultAppPreferencesStoreProvider,
      providesSessionCoroutineScopeProvider,
      22
  )
  /**
   * Built only from the app-graph session store and session cache, so it does not depend on this
   * session's client. AccountSelectNode is its reader.
   */
  internal val factoryProvider6: InstanceFactory<*> = AccountSelectPresenter.Factory.Impl.create(LoggedInAppScopeFlowNode.MetroFactory.create(
      appGraphImpl.databaseSessionStoreProvider,
      appGraphImpl.matrixSessionCacheProvider
  ))
  /**
   * Combines file reading, sharing, saving, clipboard and toast helpers from the app graph.
   * ViewFileNode alone reads it.
   */
  internal val factoryProvider7: InstanceFactory<*> = ViewFilePresenter.Factory.Impl.create(RoomFlowNode.MetroFactory.create(
      appGraphImpl.defaultFileContentReaderProvider,
      appGraphImpl.defaultFileShareProvider,
      appGraphImpl.defaultFileSaveProvider,
      appGraphImpl.androidClipboardHelperProvider,
      appGraphImpl.androidToastHelperProvider
  ))
  /**
   * Integer-only binding. It is read three times: by configure room directly, by configure room
   * again through a DefaultPermalinkSessionResolver wrapper, and by join-room-by-address.
   */
  internal val defaultRoomAliasHelperProvider: DefaultMxcTools.MetroFactory = DefaultMxcTools.MetroFactory(8)
  /**
   * Integer-only, with no session inputs. It still reaches configure room, start-DM, preferences
   * root, reset identity, user profile, link-new-device and LoggedInFlowNode, all through this one
   * provider.
   */
  internal val defaultSessionEnterpriseServiceProvider: DefaultForwardEntryPoint.MetroFactory = DefaultForwardEntryPoint.MetroFactory(9)
  /**
   * providerOf wraps the app context object in a provider that hands back that object on every
   * call. Configure room and edit profile read this binding.
   */
  internal val defaultPickerProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(
      providerOf(appGraphImpl.contextInstance),
      22
  )
  /**
   * Must follow the session preferences store it reads. It is shared by the configure-room and
   * edit-profile presenter factories.
   */
  internal val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
      providesSessionPreferencesStoreProvider,
      appGraphImpl.defaultFeatureFlagServiceProvider,
      15
  )
  /**
   * The room alias helper enters twice: once directly and once inside
   * DefaultPermalinkSessionResolver with 4. Permissions come through factoryProvider2, so this
   * line must stay below it. ConfigureRoomNode is the reader.
   */
  internal val factoryProvider8: InstanceFactory<*> = InstanceFactory(ConfigureRoomPresenter.Factory.Impl(ConfigureRoomPresenter.MetroFactory.create(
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
  /**
   * Integer-only. Only FtueSessionVerificationFlowNode reads it, together with the direct-logout
   * presenter and the secure backup and outgoing verification entry points declared next to it.
   */
  internal val defaultDirectLogoutViewProvider: DefaultForwardEntryPoint.MetroFactory = DefaultForwardEntryPoint.MetroFactory(22)
  /**
   * The secure backup entry point with 0. It is read by the FTUE session verification flow and by
   * LoggedInFlowNode.
   */
  internal val defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory = DefaultSecureBackupEntryPoint.MetroFactory(0)
  /**
   * Read by FtueSessionVerificationFlowNode and by UserProfileFlowNode.
   */
  internal val defaultOutgoingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(20)
  /**
   * DefaultKnockRoom over the client with 10. Only the FTUE session verification flow reads it.
   */
  internal val directLogoutPresenterProvider: DefaultKnockRoom.MetroFactory = DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 10)
  /**
   * Fixed presenter factory over the push service and the client. PushHistoryNode pairs it with
   * the app-graph screen tracker.
   */
  internal val factoryProvider9: InstanceFactory<*> = InstanceFactory(PushHistoryPresenter.Factory.Impl(ReportMessagePresenter.MetroFactory(
      appGraphImpl.defaultPushServiceProvider,
      matrixClientInstanceProvider
  )))
  /**
   * The picker, media optimization config and permissions factory declared above make this line
   * order-dependent. EditUserProfileNode is the only reader.
   */
  internal val factoryProvider10: InstanceFactory<*> = InstanceFactory(EditUserProfilePresenter.Factory.Impl(SpaceFlowNode.MetroFactory.create(
      matrixClientInstanceProvider,
      defaultPickerProvider,
      appGraphImpl.androidMediaPreProcessorProvider,
      appGraphImpl.defaultTemporaryUriDeleterProvider,
      defaultMediaOptimizationConfigProvider,
      factoryProvider2
  )))
  /**
   * Unscoped, yet the HTTP client factory argument is evaluated once, on this line, from the
   * app-graph HTTP settings and request config. Every service this provider yields therefore
   * receives that same factory object. Rageshake availability, access control, onboarding, bug
   * reports, account choice, a notification test, developer settings and LoggedInFlowNode all read
   * this provider.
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
   * An inner CommandParser factory over the bug report app name, the enterprise service and the
   * session store, wrapped with 4. It must follow the enterprise service, and it feeds root,
   * onboarding, home and preferences.
   */
  internal val defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
      CommandParser.MetroFactory.create(
          appGraphImpl.defaultBugReportAppNameProvider,
          defaultEnterpriseServiceProvider,
          appGraphImpl.databaseSessionStoreProvider
      ),
      4
  )
  /**
   * Depends on feature availability, so it comes after it. Both the root presenter and the app
   * developer settings presenter read it.
   */
  internal val defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory = LabsPresenter.MetroFactory.create(
      appGraphImpl.defaultRageShakeProvider,
      appGraphImpl.preferencesRageshakeDataStoreProvider,
      defaultRageshakeFeatureAvailabilityProvider
  )
  /**
   * Two CommandParser factories are built inline here and are not shared: one over build meta and
   * the crash store, one over the screenshot holder and rageshake. RootFlowNode is its only
   * reader.
   */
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
  /**
   * Combines the enterprise-build flag with the enterprise service. It is read by onboarding,
   * account-provider confirmation and RootFlowNode.
   */
  internal val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory.create(appGraphImpl.defaultIsEnterpriseBuildProvider, defaultEnterpriseServiceProvider)
  /**
   * Pairs the app-graph network advisor with factoryProvider2. It feeds the login-mode presenter
   * below and the account-provider confirmation chain in init.
   */
  internal val localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory.create(
      appGraphImpl.defaultLocalNetworkPermissionAdvisorProvider,
      factoryProvider2
  )
  /**
   * Shared by onboarding, choose-account-provider, login with classic and
   * confirm-account-provider. All of them therefore build login-mode presenters over the same
   * OAuth flow and authentication service providers.
   */
  internal val loginModePresenterProvider: IntentResolver.MetroFactory = IntentResolver.MetroFactory.create(
      appGraphImpl.defaultOAuthActionFlowProvider,
      appGraphImpl.rustMatrixAuthenticationServiceProvider,
      localNetworkPermissionGateProvider,
      appGraphImpl.saveAccountProviderToHistoryProvider
  )
  /**
   * Fixed onboarding presenter factory over eight providers, four of them from this graph:
   * enterprise service, access control, rageshake availability and login mode. OnBoardingNode
   * reads it.
   */
  internal val factoryProvider11: InstanceFactory<*> = OnBoardingPresenter.Factory.Impl.create(OnBoardingPresenter.MetroFactory.create(
      appGraphImpl.providesBuildMetaProvider,
      defaultEnterpriseServiceProvider,
      defaultAccountProviderAccessControlProvider,
      defaultRageshakeFeatureAvailabilityProvider,
      loginModePresenterProvider,
      appGraphImpl.defaultOnBoardingLogoResIdProvider,
      appGraphImpl.databaseSessionStoreProvider,
      appGraphImpl.accountProviderDataSourceProvider
  ))
  /**
   * The fourth argument is a DefaultOAuthUrlParser with 7 wrapping a factory over the enterprise
   * service and the session store. BugReportNode pairs the result with the app-graph bug reporter.
   */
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
   * Two-argument form with no integer: the app-graph store factory plus the client. The
   * clear-cache use case, invite decline and accept, the room list, home and join-room all read
   * this provider.
   */
  internal val providesSeenInvitesStoreProvider: DefaultOnSharedData.MetroFactory = DefaultOnSharedData.MetroFactory(appGraphImpl.defaultSeenInvitesStoreFactoryProvider, matrixClientInstanceProvider)
  /**
   * Bundles context, client, dispatchers, cache, OkHttp client, push service, seen-invites store
   * and active rooms holder. Labs and developer settings both read it, so both see the same set of
   * inputs.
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
  /**
   * The casts are checked only against the raw Provider and Factory types. LabsNode's entry is the
   * only reader.
   */
  internal val labsPresenterProvider: LabsPresenter.MetroFactory = LabsPresenter.MetroFactory(
      appGraphImpl.androidStringProvider as Provider<*>,
      appGraphImpl.defaultFeatureFlagServiceProvider as Provider<*>,
      defaultClearCacheUseCaseProvider as Factory<*>,
      0
  )
  /**
   * Integer-only. MessageTextSizeNode pairs it with the presenter on the next line.
   */
  internal val defaultTimelineSampleRendererProvider: TimelineItemIndexer.MetroFactory = TimelineItemIndexer.MetroFactory(1)
  /**
   * Compare locationSettingsPresenterProvider: same store and scope, with 23 here and 22 there.
   */
  internal val messageTextSizePresenterProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
      appGraphImpl.defaultAppPreferencesStoreProvider,
      providesSessionCoroutineScopeProvider,
      23
  )

  /**
   * These properties have no initializers and are assigned in init. Because they are val, the
   * compiler requires each one to be assigned exactly once before init ends, and rejects any
   * direct read that comes before its assignment.
   */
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
   * The room graph factory type is used without an import.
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
  internal val loggedInPresenterProvider: LoggedInPresenter.MetroFactory
  internal val preferencesRootPresenterProvider: PreferencesRootPresenter.MetroFactory
  internal val defaultEmojiPickerRendererProvider: DefaultShareEntryPoint.MetroFactory
  internal val accountDeactivationPresenterProvider: DefaultKnockRoom.MetroFactory
  internal val factoryProvider33: InstanceFactory<*>
  internal val defaultInvitePeopleRendererProvider: DefaultForwardEntryPoint.MetroFactory
  internal val factoryProvider34: InstanceFactory<*>
  internal val deviceUnlockPresenterProvider: DefaultPusherSubscriber.MetroFactory

  /**
   * Runs after every property initializer above, so any field declared with an initializer can be
   * read here. Fields declared without one become readable only after their own assignment inside
   * this block.
   */
  init {
    // The inner DefaultShareEntryPoint with 15 is built here and not stored. SecureBackupSetupNode
    // pairs this factory with the snackbar dispatcher.
    factoryProvider12 = InstanceFactory(SecureBackupSetupPresenter.Factory.Impl(SecureBackupSetupPresenter.MetroFactory(
        DefaultShareEntryPoint.MetroFactory(15),
        providesEncryptionServiceProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.androidToastHelperProvider
    )))
    // Each of this line and the next wraps the handler in its own LoggedInNode factory, but the
    // memoized handler inside is the same object. EnterNumberNode reads this one.
    factoryProvider13 = InstanceFactory(EnterNumberPresenter.Factory.Impl(LoggedInNode.MetroFactory(linkNewMobileHandlerProvider)))
    // ShowQrCodeNode reads this one.
    factoryProvider14 = InstanceFactory(ShowQrCodePresenter.Factory.Impl(LoggedInNode.MetroFactory(linkNewMobileHandlerProvider)))
    // Reads the enterprise service and login mode providers, both assigned before init.
    // ChooseAccountProviderNode is its only reader.
    chooseAccountProviderPresenterProvider = DefaultLogoutUseCase.MetroFactory.create(
        defaultEnterpriseServiceProvider,
        loginModePresenterProvider
    )
    // The permissions presenter factory wrapped with 7. DesktopNoticeNode reads it.
    desktopNoticePresenterProvider = DefaultPermalinkSessionResolver.MetroFactory(factoryProvider2, 7)
    // Integer-only. It must be assigned before both readers: the enter-recovery-key presenter
    // next, and the check-key presenter later in this block.
    recoveryKeyToolsProvider = DefaultShareEntryPoint.MetroFactory(16)
    // Encryption service plus recovery-key tools, with 8. SecureBackupEnterRecoveryKeyNode reads
    // it.
    secureBackupEnterRecoveryKeyPresenterProvider = DefaultOAuthUrlParser.MetroFactory(
        providesEncryptionServiceProvider,
        recoveryKeyToolsProvider,
        8
    )
    // Built from the app-graph folder explorer and build meta only. ViewFolderNode reads it.
    factoryProvider15 = ViewFolderPresenter.Factory.Impl.create(ShareNode.MetroFactory.create(
        appGraphImpl.defaultFolderExplorerProvider,
        appGraphImpl.providesBuildMetaProvider
    ))
    // Fourteen providers. Two are DefaultOnSharedData factories over context and dispatchers that
    // differ only by 27 and 26. The dispatchers provider enters three times: inside each of those
    // two factories and once directly as the last argument. NotificationSettingsNode reads this
    // presenter.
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
    // ScanQrCodeNode is the only reader.
    scanQrCodePresenterProvider = DefaultPermalinkSessionResolver.MetroFactory(linkNewDesktopHandlerProvider, 8)
    // The integer comes first here (29), followed by a DefaultKnockRoom factory over the client
    // with 21. ReportRoomNode reads the result.
    factoryProvider16 = InstanceFactory(ReportRoomPresenter.Factory.Impl(
        ReportRoomPresenter.MetroFactory(29, DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 21))
    ))
    // Unscoped. Both the decline-and-block presenter factory and the accept/decline presenter read
    // it, so it is assigned before both.
    defaultDeclineInviteProvider = DefaultDeclineInvite.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultNotificationDrawerManagerProvider,
        providesSeenInvitesStoreProvider,
        0
    )
    // Wraps the decline-invite provider and the snackbar dispatcher. DeclineAndBlockNode reads it.
    factoryProvider17 = InstanceFactory(DeclineAndBlockPresenter.Factory.Impl(LoggedInAppScopeFlowNode.MetroFactory(
        defaultDeclineInviteProvider,
        appGraphImpl.providesSnackbarDispatcherProvider
    )))
    // The client plus the room alias helper. JoinRoomByAddressNode reads it.
    factoryProvider18 = InstanceFactory(JoinRoomByAddressPresenter.Factory.Impl(ReportMessagePresenter.MetroFactory(matrixClientInstanceProvider, defaultRoomAliasHelperProvider)))
    // Reads the session preferences store and the config state store. ModerationAndSafetyNode is
    // its only consumer.
    moderationAndSafetyPresenterProvider = MatrixSessionCache.MetroFactory(
        matrixClientInstanceProvider,
        providesSessionPreferencesStoreProvider,
        defaultMediaPreviewConfigStateStoreProvider,
        providesSessionCoroutineScopeProvider,
        3
    )
    // Room list service, dispatchers and summary factory. The room list presenter factory built
    // below reads it twice, once wrapped in DefaultPermalinkSessionResolver with 5 and once inside
    // global search, so it must come before that line.
    factoryProvider19 = InstanceFactory(RoomListSearchDataSource.Factory.Impl(FtueFlowNode.MetroFactory(
        providesRoomListServiceProvider,
        appGraphImpl.providesCoroutineDispatchersProvider,
        roomListRoomSummaryFactoryProvider
    )))
    // Client plus analytics, with 21. Both the accept/decline presenter and the join-room
    // presenter factory read it.
    defaultJoinRoomProvider = DefaultOnSharedData.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        21
    )
    // An inline IntentResolver factory over the client, the join-room provider, the drawer manager
    // and the seen-invites store (2) is combined with the decline provider. The room list
    // presenter and the join-room presenter factory share this result.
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
    // Session verification plus encryption, with 10. The home presenter and the preferences root
    // presenter read it.
    defaultIndicatorServiceProvider = DefaultScreenTracker.MetroFactory(
        providesSessionVerificationServiceProvider,
        providesEncryptionServiceProvider,
        10
    )
    // A local value rather than a field, so only homePresenterProvider holds it. It takes the
    // memoized room list data source, so every presenter it yields shares that one source. Its
    // many inline factories are built once, here. Global search gets a fresh VideoCompressor
    // factory over the client with 10 that no other binding shares.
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
    // The room list presenter factory from the previous step is the fifth argument. HomeFlowNode
    // is the only consumer.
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
    // Read by both HomeFlowNode and JoinRoomFlowNode, as is the decline-and-block entry point on
    // the next line.
    defaultAcceptDeclineInviteViewProvider = DefaultForwardEntryPoint.MetroFactory(13)
    defaultDeclineAndBlockEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(14)
    // DefaultForwardEntryPoint is used in this graph with 0, 1, 5, 9, 10, 12, 13, 14, 15, 17 and
    // 22, each once. HomeFlowNode alone reads the 17 binding.
    internalLeaveRoomRendererProvider = DefaultForwardEntryPoint.MetroFactory(17)
    // This line and the next are read only by HomeFlowNode.
    defaultReportRoomEntryPointProvider = DefaultShareEntryPoint.MetroFactory(9)
    defaultChangeRoomMemberRolesEntyPointProvider = DefaultShareEntryPoint.MetroFactory(10)
    // DefaultMxcTools is used here with 5, 8, 14, 16, 27 and 28, all distinct. This binding feeds
    // invite-friends and UserProfileNode.
    defaultPermalinkBuilderProvider = DefaultMxcTools.MetroFactory(5)
    // Must follow the permalink builder it reads. Both HomeFlowNode and StartChatNode read it.
    defaultInviteFriendsUseCaseProvider = DefaultDeclineInvite.MetroFactory(
        appGraphImpl.androidStringProvider,
        matrixClientInstanceProvider,
        appGraphImpl.providesBuildMetaProvider,
        defaultPermalinkBuilderProvider
    )
    // From here through the push history entry point, every binding feeds PreferencesFlowNode. The
    // lock screen entry point also feeds FtueFlowNode.
    defaultAccountDeactivationEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(5)
    defaultOpenSourcesLicensesEntryPointProvider = DefaultOpenSourcesLicensesEntryPoint.MetroFactory()
    defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPoint.MetroFactory()
    defaultLogoutEntryPointProvider = DefaultLogoutEntryPoint.MetroFactory()
    defaultFileViewerEntryPointProvider = DefaultMxcTools.MetroFactory(16)
    defaultNotificationTroubleShootEntryPointProvider = DefaultMxcTools.MetroFactory(27)
    defaultPushHistoryEntryPointProvider = DefaultMxcTools.MetroFactory(28)
    // The app-graph callback holder wrapped with 10. The device unlock presenter at the end of
    // init reads the same holder provider.
    defaultDeviceUnlockEntryPointProvider = DefaultPermalinkSessionResolver.MetroFactory(appGraphImpl.deviceUnlockCallbackHolderProvider, 10)
    // Membership observer, client, drawer manager and dispatchers. Only LoggedInFlowNode reads it,
    // as its last argument.
    factoryProvider20 = InstanceFactory(LoggedInEventProcessor.Factory.Impl(LoggedInEventProcessor.MetroFactory.create(
        providesRoomMembershipObserverProvider,
        matrixClientInstanceProvider,
        appGraphImpl.defaultNotificationDrawerManagerProvider,
        appGraphImpl.providesCoroutineDispatchersProvider
    )))
    // Media preview service, app preferences store and session scope, with 1. LoggedInFlowNode
    // reads it.
    mediaPreviewConfigMigrationProvider = CommandParser.MetroFactory(
        providesMediaPreviewServiceProvider,
        appGraphImpl.defaultAppPreferencesStoreProvider,
        providesSessionCoroutineScopeProvider,
        1
    )
    // Client plus the app-graph call controllers, with 1. LoggedInFlowNode is its only reader.
    defaultNativeCallHostProvider = DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.defaultElementCallControllersProvider, 1)
    // The entry points from here to the user profile entry point are assigned for
    // LoggedInFlowNode. The FTUE, room directory and recovery-key ones carry integers, and the
    // others take no arguments.
    defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory()
    defaultFtueEntryPointProvider = DefaultFtueEntryPoint.MetroFactory(0)
    defaultHomeEntryPointProvider = DefaultHomeEntryPoint.MetroFactory()
    defaultLinkNewDeviceEntryPointProvider = DefaultLinkNewDeviceEntryPoint.MetroFactory()
    defaultRoomDirectoryEntryPointProvider = DefaultShareEntryPoint.MetroFactory(13)
    defaultSecureBackupRecoveryKeyEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory(1)
    defaultStartChatEntryPointProvider = DefaultStartChatEntryPoint.MetroFactory()
    defaultUserProfileEntryPointProvider = DefaultUserProfileEntryPoint.MetroFactory()
    // Seven arguments, including the room list service and the session scope. The same
    // NotificationTest factory class is also built through create for app developer settings and
    // for a troubleshooting test, with different arguments.
    defaultAnalyticsRoomListStateWatcherProvider = NotificationTest.MetroFactory(
        appGraphImpl.providesAppForegroundStateServiceProvider,
        appGraphImpl.defaultNetworkMonitorProvider,
        providesRoomListServiceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.providesCoroutineDispatchersProvider,
        3
    )
    // Dispatchers plus an inline VideoCompressor factory over the client with 12.
    // RoomDirectoryNode reads it.
    roomDirectoryPresenterProvider = SendQueues.MetroFactory(
        appGraphImpl.providesCoroutineDispatchersProvider,
        VideoCompressor.MetroFactory(matrixClientInstanceProvider, 12),
        7
    )
    // Client, analytics and the session enterprise service, with 11. The start-chat presenter and
    // the user profile presenter factory both read it.
    defaultStartDMActionProvider = DefaultDeclineInvite.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultAnalyticsServiceProvider,
        defaultSessionEnterpriseServiceProvider,
        11
    )
    // Client plus an inline DefaultIntentProvider factory with 5. The start-chat presenter and the
    // invite-people presenter both read it.
    matrixUserRepositoryProvider = SendQueues.MetroFactory(
        matrixClientInstanceProvider,
        DefaultIntentProvider.MetroFactory(matrixClientInstanceProvider, 5),
        20
    )
    // The user list factory is wrapped as a fixed object over a PollRepository factory for the
    // client. The inline DefaultShareEntryPoint with 18 is built here and not shared.
    startChatPresenterProvider = RootPresenter.MetroFactory.create(
        InstanceFactory(DefaultUserListPresenter.DefaultUserListFactory.Impl(PollRepository.MetroFactory(matrixClientInstanceProvider))),
        matrixUserRepositoryProvider,
        DefaultShareEntryPoint.MetroFactory(18),
        defaultStartDMActionProvider,
        appGraphImpl.providesBuildMetaProvider
    )
    // Encryption service and session scope, with 29. ResetIdentityFlowNode reads it.
    resetIdentityFlowManagerProvider = DefaultLogoutUseCase.MetroFactory(
        providesEncryptionServiceProvider,
        providesSessionCoroutineScopeProvider,
        29
    )
    // Hands the graph itself to the room graph factory. At this moment the fields assigned after
    // this line are still unassigned, so nothing may read them through this provider before init
    // finishes.
    defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(this))
    // This line and the next three are read only by JoinedRoomLoadedFlowNode, along with the room
    // graph factory.
    defaultForwardEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(0)
    defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory()
    defaultRoomDetailsEntryPointProvider = DefaultRoomDetailsEntryPoint.MetroFactory()
    defaultSpaceEntryPointProvider = DefaultSpaceEntryPoint.MetroFactory()
    // Besides the session services, it takes an inline DefaultOAuthUrlParser over the verification
    // service with 10 and the shared date formatter. IncomingVerificationNode reads it.
    factoryProvider21 = InstanceFactory(IncomingVerificationPresenter.Factory.Impl(IncomingVerificationPresenter.MetroFactory.create(
        providesSessionCoroutineScopeProvider,
        providesSessionVerificationServiceProvider,
        providesSessionIdProvider,
        appGraphImpl.databaseSessionStoreProvider,
        DefaultOAuthUrlParser.MetroFactory(providesSessionVerificationServiceProvider, 10),
        defaultDateFormatterProvider
    )))
    // Five arguments ending in 2, while moderation and safety uses the same factory class with
    // different inputs and 3. BlockedUsersNode reads it.
    blockedUsersPresenterProvider = MatrixSessionCache.MetroFactory(
        matrixClientInstanceProvider,
        appGraphImpl.defaultFeatureFlagServiceProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.providesSnackbarDispatcherProvider,
        2
    )
    // App scope, session cache and share data sender from the app graph only. ShareNode reads it.
    factoryProvider22 = SharePresenter.Factory.Impl.create(FtueFlowNode.MetroFactory.create(
        appGraphImpl.providesAppCoroutineScopeProvider,
        appGraphImpl.matrixSessionCacheProvider,
        appGraphImpl.defaultShareDataSenderProvider
    ))
    // Client, encryption service and verification service, with 10. ResetIdentityRootNode reads
    // it.
    resetIdentityRootPresenterProvider = DefaultDeclineInvite.MetroFactory(
        matrixClientInstanceProvider,
        providesEncryptionServiceProvider,
        providesSessionVerificationServiceProvider,
        10
    )
    // Notification troubleshooting tests.
    val testsBuilder = SetFactory.builder<Any>(8, 0)
    // The first of the eight tests that the builder is sized for: session id, notification
    // creator, displayer, click handler, strings and the enterprise service.
    testsBuilder.addProvider(NotificationTest.MetroFactory.create(
        providesSessionIdProvider,
        appGraphImpl.defaultNotificationCreatorProvider,
        appGraphImpl.defaultNotificationDisplayerProvider,
        appGraphImpl.notificationClickHandlerProvider,
        appGraphImpl.androidStringProvider,
        defaultEnterpriseServiceProvider
    ))
    // Client and strings, selected by 28.
    testsBuilder.addProvider(DefaultOnSharedData.MetroFactory(matrixClientInstanceProvider, appGraphImpl.androidStringProvider, 28))
    // getSetOfPushProvider() is called once, here during init, and the provider it returns is
    // stored in the test.
    testsBuilder.addProvider(DefaultScreenTracker.MetroFactory(appGraphImpl.getSetOfPushProvider(), appGraphImpl.androidStringProvider, 22))
    // Built only from permission state, SDK level, permission actions and strings, with no session
    // input.
    testsBuilder.addProvider(DefaultPusherSubscriber.MetroFactory.create(
        appGraphImpl.defaultPermissionStateProvider,
        appGraphImpl.defaultBuildVersionSdkIntProvider,
        appGraphImpl.androidPermissionActionsProvider,
        appGraphImpl.androidStringProvider
    ))
    // The second argument is a lambda Provider that calls getSetOfPushProvider() on every request,
    // unlike the test two entries above, which captures the provider once. The fourth argument
    // wraps the push client secret and the unified push store with 24.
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
    // Two context-backed factories (DefaultEncoder with 3, DefaultIntentProvider with 2) plus
    // strings, with 13.
    testsBuilder.addProvider(LabsPresenter.MetroFactory(
        DefaultEncoder.MetroFactory(providerOf(appGraphImpl.contextInstance), 3) as Factory<*>,
        DefaultIntentProvider.MetroFactory(providerOf(appGraphImpl.contextInstance), 2) as Factory<*>,
        appGraphImpl.androidStringProvider as Provider<*>,
        13
    ))
    // Session id, push service, diagnostic push handler, clock and strings.
    testsBuilder.addProvider(PushLoopbackTest.MetroFactory.create(
        providesSessionIdProvider,
        appGraphImpl.defaultPushServiceProvider,
        appGraphImpl.diagnosticPushHandlerProvider,
        appGraphImpl.defaultSystemClockProvider,
        appGraphImpl.androidStringProvider
    ))
    // The eighth and last provider, matching the size given to the builder.
    testsBuilder.addProvider(CommandParser.MetroFactory(
        appGraphImpl.defaultPushServiceProvider,
        providesSessionIdProvider,
        appGraphImpl.androidStringProvider,
        17
    ))
    // A local value, so only the troubleshooting presenter on the next line receives the set.
    // Because it is a Set, two tests that yield equal objects would leave a single element.
    val tests = testsBuilder.build()
    // The integer precedes the inner factory here (18). The inner factory combines the session id,
    // the test set, a user push store factory wrapper with 26, and analytics.
    factoryProvider23 = InstanceFactory(TroubleshootNotificationsPresenter.Factory.Impl(TroubleshootNotificationsPresenter.MetroFactory(18, IntentResolver.MetroFactory.create(
        providesSessionIdProvider,
        tests,
        DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultUserPushStoreFactoryProvider, 26),
        appGraphImpl.defaultAnalyticsServiceProvider
    ))))
    // The start-DM action, session enterprise service and client. UserProfileNode reads it.
    factoryProvider24 = InstanceFactory(UserProfilePresenter.Factory.Impl(LogoutPresenter.MetroFactory(
        defaultStartDMActionProvider,
        defaultSessionEnterpriseServiceProvider,
        matrixClientInstanceProvider
    )))
    // Built only from app-graph lock screen providers and the app scope, with 1.
    // LockScreenSettingsNode reads it.
    lockScreenSettingsPresenterProvider = PushLoopbackTest.MetroFactory(
        appGraphImpl.providesLockScreenConfigProvider,
        appGraphImpl.defaultPinCodeManagerProvider,
        appGraphImpl.preferencesLockScreenStoreProvider,
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        appGraphImpl.providesAppCoroutineScopeProvider,
        1
    )
    // Verification plus encryption services. OutgoingVerificationNode reads it.
    factoryProvider25 = InstanceFactory(OutgoingVerificationPresenter.Factory.Impl(LoggedInAppScopeFlowNode.MetroFactory(
        providesSessionVerificationServiceProvider,
        providesEncryptionServiceProvider
    )))
    // Encryption service and build meta, with 28. SecureBackupDisableNode reads it.
    secureBackupDisablePresenterProvider = DefaultLogoutUseCase.MetroFactory(
        providesEncryptionServiceProvider,
        appGraphImpl.providesBuildMetaProvider,
        28
    )
    // DefaultKnockRoom over the client is used in this graph with 0, 1, 2, 3, 4, 6, 7, 10, 18, 21
    // and 22, each value once. The 22 binding feeds RoomAliasResolverNode.
    providesRoomAliasResolverPresenterFactoryProvider = DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 22)
    // A local value read only by the room select presenter factory on the next line.
    val roomSelectSearchDataSourceFactory = RoomSelectSearchDataSource.Factory.Impl.create(SignedOutNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider))
    // Session cache, session store and the search factory above. RoomSelectNode reads it.
    factoryProvider26 = RoomSelectPresenter.Factory.Impl.create(LogoutPresenter.MetroFactory.create(
        appGraphImpl.matrixSessionCacheProvider,
        appGraphImpl.databaseSessionStoreProvider,
        roomSelectSearchDataSourceFactory
    ))
    // Shares recoveryKeyToolsProvider with the enter-recovery-key presenter, so both screens use
    // the same tools provider. The selector here is 27.
    secureBackupCheckKeyPresenterProvider = DefaultLogoutUseCase.MetroFactory(
        providesEncryptionServiceProvider,
        recoveryKeyToolsProvider,
        27
    )
    // Integer-only, with 1. FtueFlowNode reads it.
    defaultAnalyticsEntryPointProvider = DefaultForwardEntryPoint.MetroFactory(1)
    // Session store only. SignedOutNode reads it.
    factoryProvider27 = SignedOutPresenter.Factory.Impl.create(SignedOutNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider))
    // Client with 21. JoinedRoomFlowNode reads it.
    loadingRoomStateFlowFactoryProvider = VideoCompressor.MetroFactory(matrixClientInstanceProvider, 21)
    // Read both by the developer settings presenter factory next and directly by
    // AppDeveloperSettingsNode, so it is assigned first.
    appDeveloperSettingsPresenterProvider = NotificationTest.MetroFactory.create(
        appGraphImpl.defaultFeatureFlagServiceProvider,
        defaultRageshakePreferencesPresenterProvider,
        appGraphImpl.defaultAppPreferencesStoreProvider,
        appGraphImpl.providesBuildMetaProvider,
        appGraphImpl.androidClipboardHelperProvider,
        appGraphImpl.androidToastHelperProvider
    )
    // Several inline factories are built only here: VideoCompressor with 5, IntentResolver over
    // context and client, DefaultKnockRoom with 18, a session cache wrapper with 16, and
    // DefaultDeclineInvite with 6. The clear-cache and enterprise service providers are shared
    // with other consumers.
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
    // Shares the login-mode presenter provider with onboarding and account choice.
    // LoginWithClassicNode reads it.
    factoryProvider29 = LoginWithClassicPresenter.Factory.Impl.create(SyncOrchestrator.MetroFactory.create(
        loginModePresenterProvider,
        appGraphImpl.defaultElementClassicConnectionProvider,
        appGraphImpl.accountProviderDataSourceProvider,
        appGraphImpl.providesBuildMetaProvider
    ))
    // Authentication service, account provider data source and history saver, all from the app
    // graph. LoginPasswordNode reads it.
    factoryProvider30 = LoginPasswordPresenter.Factory.Impl.create(FtueFlowNode.MetroFactory.create(
        appGraphImpl.rustMatrixAuthenticationServiceProvider,
        appGraphImpl.accountProviderDataSourceProvider,
        appGraphImpl.saveAccountProviderToHistoryProvider
    ))
    // Context, dispatchers, size formatter, extension extractor and local media actions.
    // FileViewerNode pairs it with the app-graph text file viewer.
    factoryProvider31 = FileViewerPresenter.Factory.Impl.create(RoomFlowNode.MetroFactory.create(
        providerOf(appGraphImpl.contextInstance),
        appGraphImpl.providesCoroutineDispatchersProvider,
        appGraphImpl.androidFileSizeFormatterProvider,
        appGraphImpl.fileExtensionExtractorWithValidationProvider,
        appGraphImpl.androidLocalMediaActionsProvider
    ))
    // An inline DefaultLogoutUseCase factory over analytics and build meta with 3, wrapped with 8.
    analyticsSettingsPresenterProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
        DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultAnalyticsServiceProvider, appGraphImpl.providesBuildMetaProvider, 3),
        8
    )
    // Session preferences store, scope and feature flags, with 7. MediaSettingsNode reads it.
    mediaSettingsPresenterProvider = CommandParser.MetroFactory(
        providesSessionPreferencesStoreProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.defaultFeatureFlagServiceProvider,
        7
    )
    // The lock screen store and the biometric manager, with 6. SetupBiometricNode reads it.
    setupBiometricPresenterProvider = DefaultLogoutUseCase.MetroFactory(
        appGraphImpl.preferencesLockScreenStoreProvider,
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        6
    )
    // Integer-only, with 14. UserProfileFlowNode reads it.
    defaultMediaViewerEntryPointProvider = DefaultMxcTools.MetroFactory(14)
    // Three inline DefaultKnockRoom factories over the client (0, 3 and 4) sit beside the shared
    // join-room, accept/decline and seen-invites providers. JoinRoomFlowNode reads it.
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
    // Integer-only, with 6. AboutNode reads it.
    aboutPresenterProvider = DefaultShareEntryPoint.MetroFactory(6)
    // The inner DefaultPusherSubscriber factory reuses the access control and network permission
    // gate providers declared before init.
    factoryProvider32 = ConfirmAccountProviderPresenter.Factory.Impl.create(ConfirmAccountProviderPresenter.MetroFactory.create(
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
    // Nine providers, including factoryProvider2. LoggedInNode is its only consumer.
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
    // A fixed emoji picker presenter factory is built inline here. A DefaultFtueService factory
    // built with create takes a third argument list, unlike the two memoized uses above.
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
    // Integer-only, with 28. PreferencesRootNode pairs it with the presenter above.
    defaultEmojiPickerRendererProvider = DefaultShareEntryPoint.MetroFactory(28)
    // Client with 1. AccountDeactivationNode reads it.
    accountDeactivationPresenterProvider = DefaultKnockRoom.MetroFactory(matrixClientInstanceProvider, 1)
    // Shares matrixUserRepositoryProvider with the start-chat presenter. AddPeopleNode reads it.
    factoryProvider33 = InstanceFactory(DefaultInvitePeoplePresenter.Factory.Impl(DefaultInvitePeoplePresenter.MetroFactory.create(
        matrixUserRepositoryProvider,
        appGraphImpl.providesCoroutineDispatchersProvider,
        providesSessionCoroutineScopeProvider,
        appGraphImpl.defaultAppErrorStateServiceProvider,
        matrixClientInstanceProvider
    )))
    // Integer-only, with 15. AddPeopleNode pairs it with the presenter factory above.
    defaultInvitePeopleRendererProvider = DefaultForwardEntryPoint.MetroFactory(15)
    // Notification settings service plus room list service. EditDefaultNotificationSettingNode
    // reads it.
    factoryProvider34 = InstanceFactory(EditDefaultNotificationSettingPresenter.Factory.Impl(ShareNode.MetroFactory(
        providesNotificationSettingsServiceProvider,
        providesRoomListServiceProvider
    )))
    // The last assignment in init. It shares the app-graph callback holder with the device unlock
    // entry point, and DeviceUnlockNode pairs it with factoryProvider4.
    deviceUnlockPresenterProvider = DefaultPusherSubscriber.MetroFactory(
        appGraphImpl.pinUnlockHelperProvider,
        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
        appGraphImpl.deviceUnlockCallbackHolderProvider,
        appGraphImpl.defaultPinCodeManagerProvider,
        1
    )
  }

  // The map of node factories for the session's screens. Among others it reads these members,
  // declared above:
  //   val defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
  //   val defaultSecureBackupRecoveryKeyEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
  //   val aboutPresenterProvider: DefaultShareEntryPoint.MetroFactory
  //   val accountDeactivationPresenterProvider: DefaultKnockRoom.MetroFactory
  //   val analyticsSettingsPresenterProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
  //   val blockedUsersPresenterProvider: MatrixSessionCache.MetroFactory
  //   val defaultAnalyticsEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
  //   val defaultEmojiPickerRendererProvider: DefaultShareEntryPoint.MetroFactory
  //   val defaultInvitePeopleRendererProvider: DefaultForwardEntryPoint.MetroFactory
  //   val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
  //   val deviceUnlockPresenterProvider: DefaultPusherSubscriber.MetroFactory
  //   val factoryProvider21: InstanceFactory
  //   val factoryProvider23: InstanceFactory
  //   val factoryProvider24: InstanceFactory
  //   val factoryProvider25: InstanceFactory
  //   val factoryProvider26: InstanceFactory
  //   val factoryProvider27: InstanceFactory
  //   val factoryProvider28: InstanceFactory
  //   val factoryProvider29: InstanceFactory
  //   val factoryProvider30: InstanceFactory
  //   val factoryProvider32: InstanceFactory
  //   val factoryProvider33: InstanceFactory
  //   val factoryProvider34: InstanceFactory
  //   val loadingRoomStateFlowFactoryProvider: VideoCompressor.MetroFactory
  //   val lockScreenSettingsPresenterProvider: PushLoopbackTest.MetroFactory
  //   val loggedInPresenterProvider: LoggedInPresenter.MetroFactory
  //   val mediaSettingsPresenterProvider: CommandParser.MetroFactory

  override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> = buildMap(102) {
    // InstanceFactory(x).invoke() returns x, so the map value is the Impl object built here.
    // Entries that share an Impl class differ by its first integer and their inner factory. There
    // are 102 put calls, matching the capacity hint for as long as the keys stay distinct.
    put(
      SecureBackupGenerateKeyNode::class,
      InstanceFactory(ShareNodeAssistedFactory.Impl(11, SignedOutNode.MetroFactory(factoryProvider))).invoke(),
    )
    // The presenter factory here is factoryProvider3, the permissions-backed notification opt-in
    // factory.
    put(
      NotificationsOptInNode::class,
      InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, LoggedInNode.MetroFactory(factoryProvider3))).invoke(),
    )
    // Wraps the client-and-encryption presenter provider declared before init.
    put(
      ChooseSelfVerificationModeNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(chooseSelfVerificationModePresenterProvider))
      ).invoke(),
    )
    // The presenter provider comes from the app graph, with no session binding involved.
    put(
      MissingKeyBackupNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(15, LoggedInNode.MetroFactory(appGraphImpl.missingKeyBackupPresenterProvider))
      ).invoke(),
    )
    // Passes the application graph object itself, so this node factory can reach any app-graph
    // binding, not only the listed ones.
    put(
      QrCodeLoginFlowNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(
          11,
          LoggedInAppScopeFlowNode.MetroFactory(
            InstanceFactory(appGraphImpl),
            appGraphImpl.providesCoroutineDispatchersProvider,
          ),
        )
      ).invoke(),
    )
    // Reads only the app-graph view folder entry point.
    put(
      BugReportFlowNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(19, LogoutNode.MetroFactory(appGraphImpl.defaultViewFolderEntryPointProvider))
      ).invoke(),
    )
    // The same factoryProvider4 object also goes to DeviceUnlockNode at the end of the map.
    put(
      PinUnlockNode::class,
      InstanceFactory(LogoutNodeAssistedFactory.Impl(9, LoggedInNode.MetroFactory(factoryProvider4))).invoke(),
    )
    // The Impl index here is 8. LockScreenSetupFlowNode uses 6 and SetupBiometricNode uses 7 on
    // the same Impl class.
    put(
      SetupPinNode::class,
      InstanceFactory(LogoutNodeAssistedFactory.Impl(8, LoggedInNode.MetroFactory(setupPinPresenterProvider))).invoke(),
    )
    // The secure backup screens share ShareNodeAssistedFactory.Impl with distinct indices: 7, 8,
    // 9, 10, 11, 12, 13, 14, 15 and 16.
    put(
      SecureBackupRootNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(15, SignedOutNode.MetroFactory(secureBackupRootPresenterProvider))
      ).invoke(),
    )
    // The Impl index here is 28. The link-new-device screens use 24 through 29 on this class.
    put(
      LinkNewDeviceRootNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(28, LoggedInNode.MetroFactory(linkNewDeviceRootPresenterProvider))
      ).invoke(),
    )
    // Index 0 with factoryProvider5, the fixed logout presenter factory.
    put(
      LogoutNode::class,
      InstanceFactory(LogoutNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(factoryProvider5))).invoke(),
    )
    // Receives the secure backup entry point built with 2.
    put(
      SecureBackupFlowNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(7, LogoutNode.MetroFactory(defaultSecureBackupSetupEntryPointProvider))
      ).invoke(),
    )
    // Only app-graph pin and biometric managers, with no session provider.
    put(
      LockScreenSetupFlowNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(
          6,
          ShareNode.MetroFactory(
            appGraphImpl.defaultPinCodeManagerProvider,
            appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
          ),
        )
      ).invoke(),
    )
    // Five providers, including the client and the room membership observer from this graph.
    put(
      RoomFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          5,
          RoomFlowNode.MetroFactory.create(
            matrixClientInstanceProvider,
            defaultJoinRoomEntryPointProvider,
            defaultRoomAliasResolverEntryPointProvider,
            providesRoomMembershipObserverProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
          ),
        )
      ).invoke(),
    )
    // Location settings presenter, index 11 on the Labs Impl class.
    put(
      LocationSettingsNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(11, LogoutNode.MetroFactory(locationSettingsPresenterProvider))
      ).invoke(),
    )
    // AccountSelectNode and ViewFileNode below share the RoomSelect Impl class, with indices 9 and
    // 7.
    put(
      AccountSelectNode::class,
      InstanceFactory(RoomSelectNodeAssistedFactory.Impl(9, SignedOutNode.MetroFactory(factoryProvider6))).invoke(),
    )
    put(
      ViewFileNode::class,
      InstanceFactory(RoomSelectNodeAssistedFactory.Impl(7, SignedOutNode.MetroFactory(factoryProvider7))).invoke(),
    )
    // Pairs the configure-room factory with analytics, under index 12.
    put(
      ConfigureRoomNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          12,
          ShareNode.MetroFactory(factoryProvider8, appGraphImpl.defaultAnalyticsServiceProvider),
        )
      ).invoke(),
    )
    // The only reader of the direct-logout presenter and view providers.
    put(
      FtueSessionVerificationFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          17,
          SyncOrchestrator.MetroFactory.create(
            defaultOutgoingVerificationEntryPointProvider,
            defaultSecureBackupEntryPointProvider,
            directLogoutPresenterProvider,
            defaultDirectLogoutViewProvider,
          ),
        )
      ).invoke(),
    )
    // The push history factory plus the app-graph screen tracker.
    put(
      PushHistoryNode::class,
      InstanceFactory(
        RoomSelectNodeAssistedFactory.Impl(
          15,
          ShareNode.MetroFactory(factoryProvider9, appGraphImpl.defaultScreenTrackerProvider),
        )
      ).invoke(),
    )
    // The presenter provider comes from the app graph.
    put(
      DependencyLicensesListNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          23,
          LoggedInNode.MetroFactory(appGraphImpl.dependencyLicensesListPresenterProvider),
        )
      ).invoke(),
    )
    // Edit profile, index 18.
    put(
      EditUserProfileNode::class,
      InstanceFactory(LabsNodeAssistedFactory.Impl(18, LogoutNode.MetroFactory(factoryProvider10))).invoke(),
    )
    // Of its eighteen providers, only the access control and root presenter providers come from
    // this graph; the rest are app-graph bindings.
    put(
      RootFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          0,
          RootFlowNode.MetroFactory.create(
            appGraphImpl.databaseSessionStoreProvider,
            defaultAccountProviderAccessControlProvider,
            appGraphImpl.rootNavStateFlowFactoryProvider,
            appGraphImpl.matrixSessionCacheProvider,
            rootPresenterProvider,
            appGraphImpl.defaultBugReportEntryPointProvider,
            appGraphImpl.defaultSignedOutEntryPointProvider,
            appGraphImpl.defaultAccountSelectEntryPointProvider,
            appGraphImpl.intentResolverProvider,
            appGraphImpl.defaultPermalinkSessionResolverProvider,
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            appGraphImpl.defaultAnnouncementServiceProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
            appGraphImpl.incomingVerificationRequestObserverProvider,
            appGraphImpl.defaultShareEntryPointProvider,
            appGraphImpl.providesAppCoroutineScopeProvider,
          ),
        )
      ).invoke(),
    )
    // Shares its inner factory, ErrorNode.MetroFactory(22), with CodeConfirmationNode. Only the
    // Impl index, 3 here and 2 there, separates the two entries.
    put(
      ErrorNode::class,
      InstanceFactory(RootNodeAssistedFactory.Impl(3, ErrorNode.MetroFactory(22))).invoke(),
    )
    // A dedicated assisted factory class over a no-argument node factory.
    put(
      LockScreenFlowNode::class,
      InstanceFactory(LockScreenFlowNodeAssistedFactory.Impl(LockScreenFlowNode.MetroFactory())).invoke(),
    )
    // Onboarding, index 18 on the Logout Impl class.
    put(
      OnBoardingNode::class,
      InstanceFactory(LogoutNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(factoryProvider11))).invoke(),
    )
    // The bug report presenter plus the app-graph bug reporter.
    put(
      BugReportNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(
          20,
          LoggedInAppScopeFlowNode.MetroFactory.create(
            bugReportPresenterProvider,
            appGraphImpl.defaultBugReporterProvider,
          ),
        )
      ).invoke(),
    )
    // Labs uses index 0 on its own Impl class.
    put(
      LabsNode::class,
      InstanceFactory(LabsNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(labsPresenterProvider))).invoke(),
    )
    // The presenter and the sample renderer from the pair declared before init.
    put(
      MessageTextSizeNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(
          13,
          LoggedInAppScopeFlowNode.MetroFactory(
            messageTextSizePresenterProvider,
            defaultTimelineSampleRendererProvider,
          ),
        )
      ).invoke(),
    )
    // Secure backup setup plus the snackbar dispatcher, under index 16.
    put(
      SecureBackupSetupNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(
          16,
          LoggedInAppScopeFlowNode.MetroFactory(
            factoryProvider12,
            appGraphImpl.providesSnackbarDispatcherProvider,
          ),
        )
      ).invoke(),
    )
    // This entry and the next read the two factories that both hold the memoized mobile handler.
    put(
      EnterNumberNode::class,
      InstanceFactory(RootFlowNodeAssistedFactory.Impl(26, LoggedInNode.MetroFactory(factoryProvider13))).invoke(),
    )
    put(
      ShowQrCodeNode::class,
      InstanceFactory(RootFlowNodeAssistedFactory.Impl(27, LoggedInNode.MetroFactory(factoryProvider14))).invoke(),
    )
    // Choose-account-provider, assigned in init.
    put(
      ChooseAccountProviderNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(12, LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider))
      ).invoke(),
    )
    // Desktop notice, index 25.
    put(
      DesktopNoticeNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(25, LoggedInNode.MetroFactory(desktopNoticePresenterProvider))
      ).invoke(),
    )
    // Same inputs as the incoming-verification entry below except the entry point, with index 9
    // versus 8.
    put(
      OtherSessionVerificationNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          9,
          FtueFlowNode.MetroFactory.create(
            appGraphImpl.defaultSessionGraphFactoryProvider,
            appGraphImpl.matrixSessionCacheProvider,
            appGraphImpl.defaultSessionVerificationEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // Enter recovery key, index 10.
    put(
      SecureBackupEnterRecoveryKeyNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(10, LogoutNode.MetroFactory(secureBackupEnterRecoveryKeyPresenterProvider))
      ).invoke(),
    )
    // View folder, index 8.
    put(
      ViewFolderNode::class,
      InstanceFactory(RoomSelectNodeAssistedFactory.Impl(8, SignedOutNode.MetroFactory(factoryProvider15))).invoke(),
    )
    // The fourteen-input notification settings presenter, under index 15.
    put(
      NotificationSettingsNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(15, LogoutNode.MetroFactory(notificationSettingsPresenterProvider))
      ).invoke(),
    )
    // The presenter over the memoized desktop handler.
    put(
      ScanQrCodeNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(29, LoggedInNode.MetroFactory(scanQrCodePresenterProvider))
      ).invoke(),
    )
    // Report room, index 21.
    put(
      ReportRoomNode::class,
      InstanceFactory(LabsNodeAssistedFactory.Impl(21, LogoutNode.MetroFactory(factoryProvider16))).invoke(),
    )
    // Decline and block, index 20.
    put(
      DeclineAndBlockNode::class,
      InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, LoggedInNode.MetroFactory(factoryProvider17))).invoke(),
    )
    // Join room by address, index 1.
    put(
      JoinRoomByAddressNode::class,
      InstanceFactory(RoomSelectNodeAssistedFactory.Impl(1, SignedOutNode.MetroFactory(factoryProvider18))).invoke(),
    )
    // Takes the app-graph incoming verification entry point, under index 8.
    put(
      OtherSessionIncomingVerificationNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          8,
          FtueFlowNode.MetroFactory.create(
            appGraphImpl.defaultSessionGraphFactoryProvider,
            appGraphImpl.matrixSessionCacheProvider,
            appGraphImpl.defaultIncomingVerificationEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // No-argument node factory inside its own assisted factory class.
    put(
      CreateRoomFlowNode::class,
      InstanceFactory(CreateRoomFlowNodeAssistedFactory.Impl(CreateRoomFlowNode.MetroFactory())).invoke(),
    )
    // Moderation and safety, index 14.
    put(
      ModerationAndSafetyNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(14, LogoutNode.MetroFactory(moderationAndSafetyPresenterProvider))
      ).invoke(),
    )
    // Takes the home presenter, which carries the local room list presenter factory. The invite
    // and room entry points are shared with JoinRoomFlowNode.
    put(
      HomeFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          19,
          HomeFlowNode.MetroFactory.create(
            matrixClientInstanceProvider,
            homePresenterProvider,
            defaultInviteFriendsUseCaseProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultAcceptDeclineInviteViewProvider,
            defaultReportRoomEntryPointProvider,
            defaultDeclineAndBlockEntryPointProvider,
            defaultChangeRoomMemberRolesEntyPointProvider,
            internalLeaveRoomRendererProvider,
            providesSessionCoroutineScopeProvider,
          ),
        )
      ).invoke(),
    )
    // Receives seven entry points assigned in init.
    put(
      PreferencesFlowNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(
          5,
          PreferencesFlowNode.MetroFactory.create(
            defaultLockScreenEntryPointProvider,
            defaultNotificationTroubleShootEntryPointProvider,
            defaultPushHistoryEntryPointProvider,
            defaultFileViewerEntryPointProvider,
            defaultLogoutEntryPointProvider,
            defaultOpenSourcesLicensesEntryPointProvider,
            defaultAccountDeactivationEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // Receives both memoized link handlers, so this flow and the screens inside it work on the
    // same handler objects.
    put(
      LinkNewDeviceFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          24,
          RoomFlowNode.MetroFactory.create(
            providesSessionCoroutineScopeProvider,
            linkNewMobileHandlerProvider,
            linkNewDesktopHandlerProvider,
            defaultSessionEnterpriseServiceProvider,
            defaultDeviceUnlockEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // The only entry that reads sendQueuesProvider and factoryProvider20. It shares the memoized
    // FTUE service with FtueFlowNode.
    put(
      LoggedInFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          2,
          LoggedInFlowNode.MetroFactory.create(
            defaultHomeEntryPointProvider,
            appGraphImpl.defaultPreferencesEntryPointProvider,
            defaultStartChatEntryPointProvider,
            appGraphImpl.defaultAppNavigationStateServiceProvider,
            defaultSecureBackupEntryPointProvider,
            defaultSecureBackupRecoveryKeyEntryPointProvider,
            defaultUserProfileEntryPointProvider,
            defaultFtueEntryPointProvider,
            defaultLinkNewDeviceEntryPointProvider,
            providesSessionCoroutineScopeProvider,
            defaultFtueServiceProvider,
            defaultRoomDirectoryEntryPointProvider,
            matrixClientInstanceProvider,
            sendQueuesProvider,
            defaultNativeCallHostProvider,
            appGraphImpl.defaultIncomingVerificationEntryPointProvider,
            mediaPreviewConfigMigrationProvider,
            defaultSessionEnterpriseServiceProvider,
            appGraphImpl.defaultNetworkMonitorProvider,
            appGraphImpl.defaultNotificationConversationServiceProvider,
            providesSyncServiceProvider,
            defaultEnterpriseServiceProvider,
            appGraphImpl.defaultAppPreferencesStoreProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            appGraphImpl.providesBuildMetaProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultAnalyticsRoomListStateWatcherProvider,
            defaultCreateRoomEntryPointProvider,
            defaultActiveLiveLocationShareManagerProvider,
            defaultLocationServiceProvider,
            factoryProvider20,
          ),
        )
      ).invoke(),
    )
    // RootNode.MetroFactory(21) here, while RootNode's own entry uses 22 through a different Impl
    // constructor.
    put(
      DependenciesDetailsNode::class,
      InstanceFactory(RootNodeAssistedFactory.Impl(1, RootNode.MetroFactory(21))).invoke(),
    )
    // Room directory, index 6 on the Share Impl class.
    put(
      RoomDirectoryNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(roomDirectoryPresenterProvider))
      ).invoke(),
    )
    // The presenter provider comes from the app graph.
    put(
      ClassicFlowNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(13, LoggedInNode.MetroFactory(appGraphImpl.classicFlowNodeHelperProvider))
      ).invoke(),
    )
    // Start chat presenter, analytics and invite-friends, under index 2.
    put(
      StartChatNode::class,
      InstanceFactory(
        RoomSelectNodeAssistedFactory.Impl(
          2,
          FtueFlowNode.MetroFactory(
            startChatPresenterProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultInviteFriendsUseCaseProvider,
          ),
        )
      ).invoke(),
    )
    // Reset identity flow manager, scope and session enterprise service.
    put(
      ResetIdentityFlowNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(
          12,
          FtueFlowNode.MetroFactory(
            resetIdentityFlowManagerProvider,
            providesSessionCoroutineScopeProvider,
            defaultSessionEnterpriseServiceProvider,
          ),
        )
      ).invoke(),
    )
    // Index 2 over the same inner factory as ErrorNode's entry.
    put(
      CodeConfirmationNode::class,
      InstanceFactory(RootNodeAssistedFactory.Impl(2, ErrorNode.MetroFactory(22))).invoke(),
    )
    // Receives the room graph factory that holds this graph, plus the four room entry points
    // assigned after it.
    put(
      JoinedRoomLoadedFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          7,
          HomeFlowNode.MetroFactory.create(
            defaultMessagesEntryPointProvider,
            defaultRoomDetailsEntryPointProvider,
            defaultSpaceEntryPointProvider,
            defaultForwardEntryPointProvider,
            appGraphImpl.defaultAppNavigationStateServiceProvider,
            providesSessionCoroutineScopeProvider,
            matrixClientInstanceProvider,
            appGraphImpl.defaultActiveRoomsHolderProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultRoomGraphFactoryProvider,
          ),
        )
      ).invoke(),
    )
    // Incoming verification, index 5.
    put(
      IncomingVerificationNode::class,
      InstanceFactory(RoomSelectNodeAssistedFactory.Impl(5, SignedOutNode.MetroFactory(factoryProvider21))).invoke(),
    )
    // The presenter provider comes from the app graph.
    put(
      AnalyticsOptInNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(10, LoggedInNode.MetroFactory(appGraphImpl.analyticsOptInPresenterProvider))
      ).invoke(),
    )
    // Reads the room graph factory provider, the one built over this graph, under index 25.
    put(
      ChangeRoomMemberRolesRootNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(25, LogoutNode.MetroFactory(defaultRoomGraphFactoryProvider))
      ).invoke(),
    )
    // Blocked users, index 8.
    put(
      BlockedUsersNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(blockedUsersPresenterProvider))
      ).invoke(),
    )
    // Index 0 with a create-built inner factory over the share presenter and room select entry
    // point.
    put(
      ShareNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(
          0,
          ShareNode.MetroFactory.create(factoryProvider22, appGraphImpl.defaultRoomSelectEntryPointProvider),
        )
      ).invoke(),
    )
    // Receives the recovery-key entry point built with 1.
    put(
      LogoutFlowNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(22, LogoutNode.MetroFactory(defaultSecureBackupRecoveryKeyEntryPointProvider))
      ).invoke(),
    )
    // create returns a provider, and invoke here unwraps it to the assisted factory.
    put(
      DependenciesFlowNode::class,
      DependenciesFlowNodeAssistedFactory.Impl.create(DependenciesFlowNode.MetroFactory()).invoke(),
    )
    // Reset identity root, index 14.
    put(
      ResetIdentityRootNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(resetIdentityRootPresenterProvider))
      ).invoke(),
    )
    // The screen tracker and the troubleshooting presenter that carries the eight-test set.
    put(
      TroubleshootNotificationsNode::class,
      InstanceFactory(
        RoomSelectNodeAssistedFactory.Impl(
          14,
          LoggedInAppScopeFlowNode.MetroFactory(appGraphImpl.defaultScreenTrackerProvider, factoryProvider23),
        )
      ).invoke(),
    )
    // Analytics, permalink builder and the user profile presenter factory.
    put(
      UserProfileNode::class,
      InstanceFactory(
        RoomSelectNodeAssistedFactory.Impl(
          4,
          FtueFlowNode.MetroFactory(
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultPermalinkBuilderProvider,
            factoryProvider24,
          ),
        )
      ).invoke(),
    )
    // The presenter built only from app-graph lock screen providers.
    put(
      LockScreenSettingsNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(5, LoggedInNode.MetroFactory(lockScreenSettingsPresenterProvider))
      ).invoke(),
    )
    // Outgoing verification, index 6.
    put(
      OutgoingVerificationNode::class,
      InstanceFactory(RoomSelectNodeAssistedFactory.Impl(6, SignedOutNode.MetroFactory(factoryProvider25))).invoke(),
    )
    // Secure backup disable, index 9.
    put(
      SecureBackupDisableNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(9, LogoutNode.MetroFactory(secureBackupDisablePresenterProvider))
      ).invoke(),
    )
    // Takes the create-room entry point, under index 29.
    put(
      StartChatFlowNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(29, SignedOutNode.MetroFactory(defaultCreateRoomEntryPointProvider))
      ).invoke(),
    )
    // invoke's result is cast to AssistedNodeFactory<*>. The cast is checked at runtime, so a
    // wrong type throws when nodeFactories() runs.
    put(
      LoginFlowNode::class,
      LogoutNodeAssistedFactory.Impl.create(
        RoomFlowNode.MetroFactory.create(
          appGraphImpl.accountProviderDataSourceProvider,
          appGraphImpl.defaultOAuthActionFlowProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          appGraphImpl.defaultElementClassicConnectionProvider,
          appGraphImpl.defaultPreferencesEntryPointProvider,
        )
      ).invoke() as AssistedNodeFactory<*>,
    )
    // Room alias resolver, index 27.
    put(
      RoomAliasResolverNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(27, LogoutNode.MetroFactory(providesRoomAliasResolverPresenterFactoryProvider))
      ).invoke(),
    )
    // Room select presenter factory, via the create$3 helper.
    put(
      RoomSelectNode::class,
      RoomSelectNodeAssistedFactory.Impl.`create$3`(SignedOutNode.MetroFactory(factoryProvider26)).invoke(),
    )
    // Check key, index 8.
    put(
      SecureBackupCheckKeyNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(secureBackupCheckKeyPresenterProvider))
      ).invoke(),
    )
    // Built only from app-graph providers, with the same runtime-checked cast as the login flow.
    put(
      NotLoggedInFlowNode::class,
      RootFlowNodeAssistedFactory.Impl.create(
        RoomFlowNode.MetroFactory.create(
          appGraphImpl.defaultLoginEntryPointProvider,
          appGraphImpl.defaultImageLoaderHolderProvider,
          appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          appGraphImpl.defaultAnnouncementServiceProvider,
        )
      ).invoke() as AssistedNodeFactory<*>,
    )
    // Shares the memoized FTUE service with LoggedInFlowNode.
    put(
      FtueFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          15,
          FtueFlowNode.MetroFactory(
            defaultFtueServiceProvider,
            defaultAnalyticsEntryPointProvider,
            defaultLockScreenEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // The signed-out presenter factory, cast after invoke.
    put(
      SignedOutNode::class,
      ShareNodeAssistedFactory.Impl.create(SignedOutNode.MetroFactory(factoryProvider27)).invoke() as AssistedNodeFactory<*>,
    )
    // The loading room state factory with 21, plus analytics.
    put(
      JoinedRoomFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          6,
          ShareNode.MetroFactory(loadingRoomStateFlowFactoryProvider, appGraphImpl.defaultAnalyticsServiceProvider),
        )
      ).invoke(),
    )
    // The developer settings factory plus the no-op options renderer.
    put(
      DeveloperSettingsNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(
          9,
          LoggedInAppScopeFlowNode.MetroFactory(
            factoryProvider28,
            appGraphImpl.noopExtraDeveloperOptionsRendererProvider,
          ),
        )
      ).invoke(),
    )
    // This entry and the next use named create helpers and the same checked cast.
    put(
      LoginWithClassicNode::class,
      LogoutNodeAssistedFactory.Impl.createLoginWithClassicNode(LoggedInNode.MetroFactory(factoryProvider29)).invoke() as AssistedNodeFactory<*>,
    )
    put(
      LoginPasswordNode::class,
      LogoutNodeAssistedFactory.Impl.createLoginPasswordNode(LoggedInNode.MetroFactory(factoryProvider30)).invoke() as AssistedNodeFactory<*>,
    )
    // Unlike the other create-built entries, this one is not cast.
    put(
      FileViewerNode::class,
      RoomSelectNodeAssistedFactory.Impl.create(
        ShareNode.MetroFactory.create(factoryProvider31, appGraphImpl.defaultTextFileViewerProvider)
      ).invoke(),
    )
    // Only app-graph dispatchers, under index 13.
    put(
      ResetIdentityPasswordNode::class,
      InstanceFactory(
        ShareNodeAssistedFactory.Impl(
          13,
          SignedOutNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider),
        )
      ).invoke(),
    )
    // The same presenter provider as the one inside factoryProvider28.
    put(
      AppDeveloperSettingsNode::class,
      LabsNodeAssistedFactory.Impl.create(
        ShareNode.MetroFactory.create(
          appDeveloperSettingsPresenterProvider,
          appGraphImpl.noopExtraDeveloperOptionsRendererProvider,
        )
      ).invoke() as AssistedNodeFactory<*>,
    )
    // Session store only, via create$1.
    put(
      SignedOutFlowNode::class,
      ShareNodeAssistedFactory.Impl.`create$1`(
        SignedOutNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider)
      ).invoke() as AssistedNodeFactory<*>,
    )
    // Analytics settings, index 7.
    put(
      AnalyticsSettingsNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(7, LogoutNode.MetroFactory(analyticsSettingsPresenterProvider))
      ).invoke(),
    )
    // Media settings, index 12.
    put(
      MediaSettingsNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(12, LogoutNode.MetroFactory(mediaSettingsPresenterProvider))
      ).invoke(),
    )
    // Setup biometric, index 7.
    put(
      SetupBiometricNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(7, LoggedInNode.MetroFactory(setupBiometricPresenterProvider))
      ).invoke(),
    )
    // Element call, session id, media viewer and outgoing verification entry points.
    put(
      UserProfileFlowNode::class,
      InstanceFactory(
        RoomSelectNodeAssistedFactory.Impl(
          3,
          SyncOrchestrator.MetroFactory.create(
            appGraphImpl.defaultElementCallEntryPointProvider,
            providesSessionIdProvider,
            defaultMediaViewerEntryPointProvider,
            defaultOutgoingVerificationEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // Shares the invite entry points with HomeFlowNode.
    put(
      JoinRoomFlowNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          21,
          FtueFlowNode.MetroFactory(
            providesJoinRoomPresenterFactoryProvider,
            defaultAcceptDeclineInviteViewProvider,
            defaultDeclineAndBlockEntryPointProvider,
          ),
        )
      ).invoke(),
    )
    // No-argument node factory, unwrapped by invoke.
    put(
      ViewFolderFlowNode::class,
      ViewFolderFlowNodeAssistedFactory.Impl.create(ViewFolderFlowNode.MetroFactory()).invoke(),
    )
    // App-graph session graph factory and image loader, with a checked cast.
    put(
      LoggedInAppScopeFlowNode::class,
      RootFlowNodeAssistedFactory.Impl.create(
        LoggedInAppScopeFlowNode.MetroFactory.create(
          appGraphImpl.defaultSessionGraphFactoryProvider,
          appGraphImpl.defaultImageLoaderHolderProvider,
        )
      ).invoke() as AssistedNodeFactory<*>,
    )
    // About, index 6.
    put(
      AboutNode::class,
      InstanceFactory(LabsNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(aboutPresenterProvider))).invoke(),
    )
    // The app-graph pin code manager only.
    put(
      LockScreenSettingsFlowNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider))
      ).invoke(),
    )
    // RootNode.MetroFactory(22), via create$1.
    put(
      RootNode::class,
      RootNodeAssistedFactory.Impl.`create$1`(RootNode.MetroFactory(22)).invoke(),
    )
    // Confirm account provider presenter factory, cast after invoke.
    put(
      ConfirmAccountProviderNode::class,
      LogoutNodeAssistedFactory.Impl.createConfirmAccountProviderNode(LoggedInNode.MetroFactory(factoryProvider32)).invoke() as AssistedNodeFactory<*>,
    )
    // The logged-in presenter, index 4.
    put(
      LoggedInNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(loggedInPresenterProvider))
      ).invoke(),
    )
    // Preferences root presenter plus the emoji picker renderer.
    put(
      PreferencesRootNode::class,
      InstanceFactory(
        LabsNodeAssistedFactory.Impl(
          17,
          ShareNode.MetroFactory(preferencesRootPresenterProvider, defaultEmojiPickerRendererProvider),
        )
      ).invoke(),
    )
    // Account deactivation, index 13.
    put(
      AccountDeactivationNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(13, LoggedInNode.MetroFactory(accountDeactivationPresenterProvider))
      ).invoke(),
    )
    // Invite people presenter factory plus its renderer.
    put(
      AddPeopleNode::class,
      InstanceFactory(
        RootFlowNodeAssistedFactory.Impl(
          11,
          LoggedInAppScopeFlowNode.MetroFactory(factoryProvider33, defaultInvitePeopleRendererProvider),
        )
      ).invoke(),
    )
    // Edit default notification setting, index 16.
    put(
      EditDefaultNotificationSettingNode::class,
      InstanceFactory(LabsNodeAssistedFactory.Impl(16, LogoutNode.MetroFactory(factoryProvider34))).invoke(),
    )
    // The last entry. It pairs the device unlock presenter with factoryProvider4, the same object
    // PinUnlockNode receives.
    put(
      DeviceUnlockNode::class,
      InstanceFactory(
        LogoutNodeAssistedFactory.Impl(
          3,
          LoggedInAppScopeFlowNode.MetroFactory(deviceUnlockPresenterProvider, factoryProvider4),
        )
      ).invoke(),
    )
  }
}
