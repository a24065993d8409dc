package io.element.android.x.di

import androidx.collection.internal.Lock
import com.abovevacant.epitaph.core.Cause
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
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
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.deactivation.impl.AccountDeactivationNode
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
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
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.timeline.TimelineItemIndexer
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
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
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyNode
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.sentry.util.LoadClass
import kotlin.reflect.KClass

// Part of the session graph that builds the map of node factories for the
// session's screens. The members below are declared in other parts and are used here:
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
internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    internal val matrixClientInstanceProvider: InstanceFactory<*>,
    internal val providesSyncServiceProvider: VideoCompressor.MetroFactory,
    internal val sendQueuesProvider: DoubleCheck<*>,
    internal val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory,
    internal val providesSessionIdProvider: VideoCompressor.MetroFactory,
    internal val defaultFtueServiceProvider: DoubleCheck<*>,
    internal val linkNewDesktopHandlerProvider: DoubleCheck<*>,
    internal val linkNewMobileHandlerProvider: DoubleCheck<*>,
    internal val defaultLocationServiceProvider: DoubleCheck<*>,
    internal val defaultActiveLiveLocationShareManagerProvider: DoubleCheck<*>,
    internal val factoryProvider: InstanceFactory<*>,
    internal val factoryProvider3: InstanceFactory<*>,
    internal val chooseSelfVerificationModePresenterProvider: DefaultOnSharedData.MetroFactory,
    internal val factoryProvider4: InstanceFactory<*>,
    internal val setupPinPresenterProvider: IntentResolver.MetroFactory,
    internal val secureBackupRootPresenterProvider: CommandParser.MetroFactory,
    internal val linkNewDeviceRootPresenterProvider: DefaultOnSharedData.MetroFactory,
    internal val factoryProvider5: InstanceFactory<*>,
    internal val defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory,
    internal val defaultJoinRoomEntryPointProvider: DefaultJoinRoomEntryPoint.MetroFactory,
    internal val defaultRoomAliasResolverEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
    internal val providesRoomMembershipObserverProvider: VideoCompressor.MetroFactory,
    internal val locationSettingsPresenterProvider: DefaultLogoutUseCase.MetroFactory,
    internal val factoryProvider6: InstanceFactory<*>,
    internal val factoryProvider7: InstanceFactory<*>,
    internal val defaultSessionEnterpriseServiceProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val factoryProvider8: InstanceFactory<*>,
    internal val defaultDirectLogoutViewProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory,
    internal val defaultOutgoingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
    internal val directLogoutPresenterProvider: DefaultKnockRoom.MetroFactory,
    internal val factoryProvider9: InstanceFactory<*>,
    internal val factoryProvider10: InstanceFactory<*>,
    internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory,
    internal val rootPresenterProvider: RootPresenter.MetroFactory,
    internal val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
    internal val factoryProvider11: InstanceFactory<*>,
    internal val bugReportPresenterProvider: RootPresenter.MetroFactory,
    internal val labsPresenterProvider: LabsPresenter.MetroFactory,
    internal val defaultTimelineSampleRendererProvider: TimelineItemIndexer.MetroFactory,
    internal val messageTextSizePresenterProvider: DefaultLogoutUseCase.MetroFactory,
    internal val factoryProvider12: InstanceFactory<*>,
    internal val factoryProvider13: InstanceFactory<*>,
    internal val factoryProvider14: InstanceFactory<*>,
    internal val chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory,
    internal val desktopNoticePresenterProvider: DefaultPermalinkSessionResolver.MetroFactory,
    internal val secureBackupEnterRecoveryKeyPresenterProvider: DefaultOAuthUrlParser.MetroFactory,
    internal val factoryProvider15: InstanceFactory<*>,
    internal val notificationSettingsPresenterProvider: NotificationSettingsPresenter.MetroFactory,
    internal val scanQrCodePresenterProvider: DefaultPermalinkSessionResolver.MetroFactory,
    internal val factoryProvider16: InstanceFactory<*>,
    internal val factoryProvider17: InstanceFactory<*>,
    internal val factoryProvider18: InstanceFactory<*>,
    internal val moderationAndSafetyPresenterProvider: MatrixSessionCache.MetroFactory,
    internal val homePresenterProvider: HomePresenter.MetroFactory,
    internal val defaultAcceptDeclineInviteViewProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val defaultDeclineAndBlockEntryPointProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val internalLeaveRoomRendererProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val defaultReportRoomEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
    internal val defaultChangeRoomMemberRolesEntyPointProvider: DefaultShareEntryPoint.MetroFactory,
    internal val defaultPermalinkBuilderProvider: DefaultMxcTools.MetroFactory,
    internal val defaultInviteFriendsUseCaseProvider: DefaultDeclineInvite.MetroFactory,
    internal val defaultAccountDeactivationEntryPointProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory,
) : SessionGraph {

    // Builds the lookup from node class to the assisted factory that creates that node. The
    // capacity of 102 equals the number of put calls below. Each key class appears only once, so
    // no put replaces an earlier one and the map ends with exactly 102 entries. A count that
    // drifts out of step costs a resize, not a wrong result. The map is rebuilt on every call,
    // with new Impl and MetroFactory objects each time, but the provider fields they wrap are the
    // same instances on every call. buildMap keeps insertion order, so iteration follows the put
    // order below; lookups by class do not depend on it.
    override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> = buildMap(102) {
        // InstanceFactory(...).invoke() wraps a factory that is already built and reads it
        // straight back, so the map value is the Impl object itself, not a provider of it. The
        // leading integer goes to the Impl unchanged. No two entries in this map give the same
        // integer to the same Impl class. ShareNodeAssistedFactory.Impl receives 0, 6–16 and 29
        // here. A new entry should keep its number unique within its Impl class in the same way.
        put(
            SecureBackupGenerateKeyNode::class,
            InstanceFactory(ShareNodeAssistedFactory.Impl(11, SignedOutNode.MetroFactory(factoryProvider))).invoke(),
        )
        // RootFlowNodeAssistedFactory.Impl has the most entries in this map. The integers it
        // receives are 0, 2, 4–13, 15–21 and 23–29, and each one appears only once.
        put(
            NotificationsOptInNode::class,
            InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, LoggedInNode.MetroFactory(factoryProvider3))).invoke(),
        )
        // LoggedInNode.MetroFactory wraps a different single provider in each of many unrelated
        // entries. The screen an entry serves is fixed by its key and its Impl arguments, not by
        // the name of the inner factory class.
        put(
            ChooseSelfVerificationModeNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(chooseSelfVerificationModePresenterProvider))
            ).invoke(),
        )
        // The presenter provider here comes from appGraphImpl rather than from this class's own
        // constructor fields.
        put(
            MissingKeyBackupNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(15, LoggedInNode.MetroFactory(appGraphImpl.missingKeyBackupPresenterProvider))
            ).invoke(),
        )
        // InstanceFactory(appGraphImpl) hands the parent graph object itself to the inner factory,
        // next to that graph's dispatcher provider. Nothing taken from this session's constructor
        // is used by this entry.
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
        // LabsNodeAssistedFactory.Impl receives 0, 5–9, 11–21, 25 and 27 across this map, each
        // only once.
        put(
            BugReportFlowNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(19, LogoutNode.MetroFactory(appGraphImpl.defaultViewFolderEntryPointProvider))
            ).invoke(),
        )
        // LogoutNodeAssistedFactory.Impl receives 0, 3–9, 11–13, 15, 18 and 22 across this map.
        // factoryProvider4 is also passed to the DeviceUnlockNode entry, so both screens draw from
        // one provider instance.
        put(
            PinUnlockNode::class,
            InstanceFactory(LogoutNodeAssistedFactory.Impl(9, LoggedInNode.MetroFactory(factoryProvider4))).invoke(),
        )
        put(
            SetupPinNode::class,
            InstanceFactory(LogoutNodeAssistedFactory.Impl(8, LoggedInNode.MetroFactory(setupPinPresenterProvider))).invoke(),
        )
        put(
            SecureBackupRootNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(15, SignedOutNode.MetroFactory(secureBackupRootPresenterProvider))
            ).invoke(),
        )
        put(
            LinkNewDeviceRootNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(28, LoggedInNode.MetroFactory(linkNewDeviceRootPresenterProvider))
            ).invoke(),
        )
        // Integer 0 goes with the key that shares its Impl's name. The same holds for
        // RootFlowNode, LabsNode and ShareNode with their own Impl classes.
        put(
            LogoutNode::class,
            InstanceFactory(LogoutNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(factoryProvider5))).invoke(),
        )
        put(
            SecureBackupFlowNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(7, LogoutNode.MetroFactory(defaultSecureBackupSetupEntryPointProvider))
            ).invoke(),
        )
        // Both providers come from appGraphImpl. defaultPinCodeManagerProvider is also given to
        // the LockScreenSettingsFlowNode entry.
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
        // create takes its providers by position, mixing this graph's fields with appGraphImpl
        // ones. The order must match the parameter order of create.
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
        put(
            LocationSettingsNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(11, LogoutNode.MetroFactory(locationSettingsPresenterProvider))
            ).invoke(),
        )
        // RoomSelectNodeAssistedFactory.Impl receives 1–9, 14 and 15 across this map, each only
        // once.
        put(
            AccountSelectNode::class,
            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(9, SignedOutNode.MetroFactory(factoryProvider6))).invoke(),
        )
        put(
            ViewFileNode::class,
            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(7, SignedOutNode.MetroFactory(factoryProvider7))).invoke(),
        )
        // factoryProvider8 is paired with the app-level analytics provider, which many other
        // entries here also receive.
        put(
            ConfigureRoomNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(
                    12,
                    ShareNode.MetroFactory(factoryProvider8, appGraphImpl.defaultAnalyticsServiceProvider),
                )
            ).invoke(),
        )
        // SyncOrchestrator.MetroFactory.create is also used for UserProfileFlowNode, with other
        // providers. defaultOutgoingVerificationEntryPointProvider and
        // defaultSecureBackupEntryPointProvider feed both this entry and other entries in the map.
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
        put(
            PushHistoryNode::class,
            InstanceFactory(
                RoomSelectNodeAssistedFactory.Impl(
                    15,
                    ShareNode.MetroFactory(factoryProvider9, appGraphImpl.defaultScreenTrackerProvider),
                )
            ).invoke(),
        )
        put(
            DependencyLicensesListNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(
                    23,
                    LoggedInNode.MetroFactory(appGraphImpl.dependencyLicensesListPresenterProvider),
                )
            ).invoke(),
        )
        put(
            EditUserProfileNode::class,
            InstanceFactory(LabsNodeAssistedFactory.Impl(18, LogoutNode.MetroFactory(factoryProvider10))).invoke(),
        )
        // Eighteen positional providers. Sixteen come from appGraphImpl; only
        // defaultAccountProviderAccessControlProvider and rootPresenterProvider are fields of this
        // graph. Many of these providers are passed to other entries as well, so changing one here
        // does not detach it from those.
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
        put(
            ErrorNode::class,
            InstanceFactory(RootNodeAssistedFactory.Impl(3, Cause(22))).invoke(),
        )
        // This MetroFactory takes no arguments, so the entry draws nothing from either graph. The
        // same holds for CreateRoomFlowNode, DependenciesFlowNode and ViewFolderFlowNode.
        put(
            LockScreenFlowNode::class,
            InstanceFactory(LockScreenFlowNodeAssistedFactory.Impl(LockScreenFlowNode.MetroFactory())).invoke(),
        )
        put(
            OnBoardingNode::class,
            InstanceFactory(LogoutNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(factoryProvider11))).invoke(),
        )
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
        put(
            LabsNode::class,
            InstanceFactory(LabsNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(labsPresenterProvider))).invoke(),
        )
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
        put(
            EnterNumberNode::class,
            InstanceFactory(RootFlowNodeAssistedFactory.Impl(26, LoggedInNode.MetroFactory(factoryProvider13))).invoke(),
        )
        put(
            ShowQrCodeNode::class,
            InstanceFactory(RootFlowNodeAssistedFactory.Impl(27, LoggedInNode.MetroFactory(factoryProvider14))).invoke(),
        )
        put(
            ChooseAccountProviderNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(12, LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider))
            ).invoke(),
        )
        put(
            DesktopNoticeNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(25, LoggedInNode.MetroFactory(desktopNoticePresenterProvider))
            ).invoke(),
        )
        // The session-graph factory and session cache providers come from appGraphImpl. This entry
        // and OtherSessionIncomingVerificationNode differ only in their Impl integer and in the
        // last entry-point provider.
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
        put(
            SecureBackupEnterRecoveryKeyNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(10, LogoutNode.MetroFactory(secureBackupEnterRecoveryKeyPresenterProvider))
            ).invoke(),
        )
        put(
            ViewFolderNode::class,
            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(8, SignedOutNode.MetroFactory(factoryProvider15))).invoke(),
        )
        put(
            NotificationSettingsNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(15, LogoutNode.MetroFactory(notificationSettingsPresenterProvider))
            ).invoke(),
        )
        put(
            ScanQrCodeNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(29, LoggedInNode.MetroFactory(scanQrCodePresenterProvider))
            ).invoke(),
        )
        put(
            ReportRoomNode::class,
            InstanceFactory(LabsNodeAssistedFactory.Impl(21, LogoutNode.MetroFactory(factoryProvider16))).invoke(),
        )
        put(
            DeclineAndBlockNode::class,
            InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, LoggedInNode.MetroFactory(factoryProvider17))).invoke(),
        )
        put(
            JoinRoomByAddressNode::class,
            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(1, SignedOutNode.MetroFactory(factoryProvider18))).invoke(),
        )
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
        put(
            CreateRoomFlowNode::class,
            InstanceFactory(CreateRoomFlowNodeAssistedFactory.Impl(CreateRoomFlowNode.MetroFactory())).invoke(),
        )
        put(
            ModerationAndSafetyNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(14, LogoutNode.MetroFactory(moderationAndSafetyPresenterProvider))
            ).invoke(),
        )
        // Ten positional providers. defaultAcceptDeclineInviteViewProvider,
        // defaultDeclineAndBlockEntryPointProvider and internalLeaveRoomRendererProvider share the
        // DefaultForwardEntryPoint.MetroFactory type. defaultReportRoomEntryPointProvider and
        // defaultChangeRoomMemberRolesEntyPointProvider share DefaultShareEntryPoint.MetroFactory.
        // Because each of those positions accepts its type, swapping two providers of the same
        // type still compiles and wires the wrong one.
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
        // defaultLockScreenEntryPointProvider is also given to the FtueFlowNode entry.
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
        // This reuses the inner factory of the RoomFlowNode entry with different providers.
        // linkNewMobileHandlerProvider and linkNewDesktopHandlerProvider are both DoubleCheck<*>,
        // so an accidental swap of the two still compiles.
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
        // Thirty-two positional providers, the largest call in this map. sendQueuesProvider,
        // defaultFtueServiceProvider, defaultActiveLiveLocationShareManagerProvider and
        // defaultLocationServiceProvider are all DoubleCheck<*>.
        // providesSessionCoroutineScopeProvider and providesSyncServiceProvider share
        // VideoCompressor.MetroFactory. A swap among providers of the same type compiles, so the
        // order has to be checked against the parameter order of create.
        // defaultFtueServiceProvider also feeds FtueFlowNode; as a DoubleCheck it gives both
        // entries the same memoized object.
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
        put(
            DependenciesDetailsNode::class,
            InstanceFactory(RootNodeAssistedFactory.Impl(1, LoadClass(21))).invoke(),
        )
        put(
            RoomDirectoryNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(roomDirectoryPresenterProvider))
            ).invoke(),
        )
        put(
            ClassicFlowNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(13, LoggedInNode.MetroFactory(appGraphImpl.classicFlowNodeHelperProvider))
            ).invoke(),
        )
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
        put(
            CodeConfirmationNode::class,
            InstanceFactory(RootNodeAssistedFactory.Impl(2, Lock(22))).invoke(),
        )
        // This reuses the inner factory of the HomeFlowNode entry, with ten other providers.
        // defaultRoomGraphFactoryProvider is also passed to the ChangeRoomMemberRolesRootNode
        // entry.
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
        put(
            IncomingVerificationNode::class,
            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(5, SignedOutNode.MetroFactory(factoryProvider21))).invoke(),
        )
        put(
            AnalyticsOptInNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(10, LoggedInNode.MetroFactory(appGraphImpl.analyticsOptInPresenterProvider))
            ).invoke(),
        )
        put(
            ChangeRoomMemberRolesRootNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(25, LogoutNode.MetroFactory(defaultRoomGraphFactoryProvider))
            ).invoke(),
        )
        put(
            BlockedUsersNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(blockedUsersPresenterProvider))
            ).invoke(),
        )
        // Integer 0 again marks the key that shares its Impl's name.
        put(
            ShareNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(
                    0,
                    ShareNode.MetroFactory.create(factoryProvider22, appGraphImpl.defaultRoomSelectEntryPointProvider),
                )
            ).invoke(),
        )
        // defaultSecureBackupRecoveryKeyEntryPointProvider is also one of the LoggedInFlowNode
        // arguments.
        put(
            LogoutFlowNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(22, LogoutNode.MetroFactory(defaultSecureBackupRecoveryKeyEntryPointProvider))
            ).invoke(),
        )
        // Here the Impl's create result is invoked directly, without an InstanceFactory wrapper
        // and without an integer. The other create-based entries below follow the same pattern.
        put(
            DependenciesFlowNode::class,
            DependenciesFlowNodeAssistedFactory.Impl.create(DependenciesFlowNode.MetroFactory()).invoke(),
        )
        put(
            ResetIdentityRootNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(resetIdentityRootPresenterProvider))
            ).invoke(),
        )
        put(
            TroubleshootNotificationsNode::class,
            InstanceFactory(
                RoomSelectNodeAssistedFactory.Impl(
                    14,
                    LoggedInAppScopeFlowNode.MetroFactory(appGraphImpl.defaultScreenTrackerProvider, factoryProvider23),
                )
            ).invoke(),
        )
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
        put(
            LockScreenSettingsNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(5, LoggedInNode.MetroFactory(lockScreenSettingsPresenterProvider))
            ).invoke(),
        )
        put(
            OutgoingVerificationNode::class,
            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(6, SignedOutNode.MetroFactory(factoryProvider25))).invoke(),
        )
        put(
            SecureBackupDisableNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(9, LogoutNode.MetroFactory(secureBackupDisablePresenterProvider))
            ).invoke(),
        )
        put(
            StartChatFlowNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(29, SignedOutNode.MetroFactory(defaultCreateRoomEntryPointProvider))
            ).invoke(),
        )
        // All five providers come from appGraphImpl, so nothing in this entry depends on the
        // session fields of this class. The same holds for NotLoggedInFlowNode and
        // LoggedInAppScopeFlowNode.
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
            ).invoke(),
        )
        put(
            RoomAliasResolverNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(27, LogoutNode.MetroFactory(providesRoomAliasResolverPresenterFactoryProvider))
            ).invoke(),
        )
        put(
            RoomSelectNode::class,
            RoomSelectNodeAssistedFactory.Impl.`create$3`(SignedOutNode.MetroFactory(factoryProvider26)).invoke(),
        )
        put(
            SecureBackupCheckKeyNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(secureBackupCheckKeyPresenterProvider))
            ).invoke(),
        )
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
            ).invoke(),
        )
        // defaultFtueServiceProvider is shared with LoggedInFlowNode, and
        // defaultLockScreenEntryPointProvider is shared with PreferencesFlowNode.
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
        put(
            SignedOutNode::class,
            ShareNodeAssistedFactory.Impl.create(SignedOutNode.MetroFactory(factoryProvider27)).invoke(),
        )
        put(
            JoinedRoomFlowNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(
                    6,
                    ShareNode.MetroFactory(loadingRoomStateFlowFactoryProvider, appGraphImpl.defaultAnalyticsServiceProvider),
                )
            ).invoke(),
        )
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
        put(
            LoginWithClassicNode::class,
            LogoutNodeAssistedFactory.Impl.`create$2`(LoggedInNode.MetroFactory(factoryProvider29)).invoke(),
        )
        put(
            LoginPasswordNode::class,
            LogoutNodeAssistedFactory.Impl.`create$5`(LoggedInNode.MetroFactory(factoryProvider30)).invoke(),
        )
        put(
            FileViewerNode::class,
            RoomSelectNodeAssistedFactory.Impl.create(
                ShareNode.MetroFactory.create(factoryProvider31, appGraphImpl.defaultTextFileViewerProvider)
            ).invoke(),
        )
        put(
            ResetIdentityPasswordNode::class,
            InstanceFactory(
                ShareNodeAssistedFactory.Impl(
                    13,
                    SignedOutNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider),
                )
            ).invoke(),
        )
        put(
            AppDeveloperSettingsNode::class,
            LabsNodeAssistedFactory.Impl.create(
                ShareNode.MetroFactory.create(
                    appDeveloperSettingsPresenterProvider,
                    appGraphImpl.noopExtraDeveloperOptionsRendererProvider,
                )
            ).invoke(),
        )
        put(
            SignedOutFlowNode::class,
            ShareNodeAssistedFactory.Impl.`create$1`(
                SignedOutNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider)
            ).invoke(),
        )
        put(
            AnalyticsSettingsNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(7, LogoutNode.MetroFactory(analyticsSettingsPresenterProvider))
            ).invoke(),
        )
        put(
            MediaSettingsNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(12, LogoutNode.MetroFactory(mediaSettingsPresenterProvider))
            ).invoke(),
        )
        put(
            SetupBiometricNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(7, LoggedInNode.MetroFactory(setupBiometricPresenterProvider))
            ).invoke(),
        )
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
        put(
            ViewFolderFlowNode::class,
            ViewFolderFlowNodeAssistedFactory.Impl.create(ViewFolderFlowNode.MetroFactory()).invoke(),
        )
        put(
            LoggedInAppScopeFlowNode::class,
            RootFlowNodeAssistedFactory.Impl.create(
                LoggedInAppScopeFlowNode.MetroFactory.create(
                    appGraphImpl.defaultSessionGraphFactoryProvider,
                    appGraphImpl.defaultImageLoaderHolderProvider,
                )
            ).invoke(),
        )
        put(
            AboutNode::class,
            InstanceFactory(LabsNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(aboutPresenterProvider))).invoke(),
        )
        // defaultPinCodeManagerProvider is the same app-level provider that
        // LockScreenSetupFlowNode receives.
        put(
            LockScreenSettingsFlowNode::class,
            InstanceFactory(
                LogoutNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider))
            ).invoke(),
        )
        put(
            RootNode::class,
            RootNodeAssistedFactory.Impl.`create$1`(LoadClass(22)).invoke(),
        )
        put(
            ConfirmAccountProviderNode::class,
            LogoutNodeAssistedFactory.Impl.`create$4`(LoggedInNode.MetroFactory(factoryProvider32)).invoke(),
        )
        put(
            LoggedInNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(loggedInPresenterProvider))
            ).invoke(),
        )
        put(
            PreferencesRootNode::class,
            InstanceFactory(
                LabsNodeAssistedFactory.Impl(
                    17,
                    ShareNode.MetroFactory(preferencesRootPresenterProvider, defaultEmojiPickerRendererProvider),
                )
            ).invoke(),
        )
        put(
            AccountDeactivationNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(13, LoggedInNode.MetroFactory(accountDeactivationPresenterProvider))
            ).invoke(),
        )
        put(
            AddPeopleNode::class,
            InstanceFactory(
                RootFlowNodeAssistedFactory.Impl(
                    11,
                    LoggedInAppScopeFlowNode.MetroFactory(factoryProvider33, defaultInvitePeopleRendererProvider),
                )
            ).invoke(),
        )
        put(
            EditDefaultNotificationSettingNode::class,
            InstanceFactory(LabsNodeAssistedFactory.Impl(16, LogoutNode.MetroFactory(factoryProvider34))).invoke(),
        )
        // factoryProvider4 is the second use of this provider; PinUnlockNode receives it too.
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
