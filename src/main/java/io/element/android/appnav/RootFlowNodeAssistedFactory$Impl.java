/*
 * Builds Appyx navigation nodes for many different screens from a single class. Each instance
 * pairs an integer id with a delegate factory object. create(BuildContext, List) switches on that
 * id, casts the delegate to the generated factory type its branch expects, and invokes that
 * factory's providers. It then passes the results, after the build context and plugin list, to one
 * node constructor. The static create methods fix the id for a given delegate type and wrap the
 * new instance with InstanceFactories.box_impl so it can be supplied as an InstanceFactory. The id
 * and the delegate must agree, because each branch's casts throw ClassCastException on any other
 * runtime type.
 */
package io.element.android.appnav;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.intent.DefaultPermalinkSessionResolver;
import io.element.android.appnav.intent.IntentResolver;
import io.element.android.appnav.loggedin.LoggedInNode;
import io.element.android.appnav.loggedin.LoggedInNode$MetroFactory;
import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.loggedin.MediaPreviewConfigMigration;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.room.RoomFlowNode$MetroFactory;
import io.element.android.appnav.room.joined.JoinedRoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.appnav.session.SyncOrchestrator$MetroFactory;
import io.element.android.appnav.verification.IncomingVerificationRequestObserver;
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode;
import io.element.android.appnav.verification.OtherSessionVerificationNode;
import io.element.android.features.analytics.impl.AnalyticsOptInNode;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.analytics.impl.DefaultAnalyticsEntryPoint;
import io.element.android.features.announcement.impl.DefaultAnnouncementService;
import io.element.android.features.callnative.impl.DefaultNativeCallHost;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter$Factory$Impl;
import io.element.android.features.deactivation.impl.AccountDeactivationNode;
import io.element.android.features.deactivation.impl.AccountDeactivationPresenter;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.forward.impl.ForwardMessagesNode;
import io.element.android.features.forward.impl.ForwardMessagesPresenter$Factory$Impl;
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint;
import io.element.android.features.ftue.impl.DefaultSessionVerificationEntryPoint;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.ftue.impl.FtueFlowNode$MetroFactory;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter$Factory$Impl;
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode;
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode;
import io.element.android.features.ftue.impl.state.DefaultFtueService;
import io.element.android.features.home.impl.DefaultHomeEntryPoint;
import io.element.android.features.home.impl.HomeFlowNode;
import io.element.android.features.home.impl.HomeFlowNode$MetroFactory;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter$Factory$Impl;
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter$Factory$Impl;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint;
import io.element.android.features.joinroom.impl.JoinRoomFlowNode;
import io.element.android.features.joinroom.impl.di.JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1;
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode;
import io.element.android.features.knockrequests.impl.list.KnockRequestsListPresenter;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode;
import io.element.android.features.licenses.impl.list.DependencyLicensesListPresenter;
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint;
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler;
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode;
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler;
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode;
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticePresenter;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter$Factory$Impl;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter$Factory$Impl;
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode;
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootPresenter;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodePresenter;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager;
import io.element.android.features.lockscreen.impl.DefaultDeviceUnlockEntryPoint;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.networkmonitor.api.NetworkMonitor;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomaliasresolver.impl.DefaultRoomAliasResolverEntryPoint;
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint;
import io.element.android.features.roomdirectory.impl.DefaultRoomDirectoryEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupRecoveryKeyEntryPoint;
import io.element.android.features.share.impl.DefaultShareEntryPoint;
import io.element.android.features.share.impl.ShareNode$MetroFactory;
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint;
import io.element.android.features.space.impl.DefaultSpaceEntryPoint;
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint;
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint;
import io.element.android.features.verifysession.impl.incoming.DefaultIncomingVerificationEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.accountselect.impl.DefaultAccountSelectEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.InstanceFactories;
import io.element.android.libraries.architecture.Presenter;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.matrix.api.MatrixClientProvider;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.RoomMembershipObserver;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.sync.RustSyncService;
import io.element.android.libraries.matrix.ui.room.LoadingRoomStateFlowFactory;
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher;
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsRoomListStateWatcher;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements AssistedNodeFactory, so a caller only supplies the build context and plugin list.
 * Every other constructor argument of the produced node comes from the delegate factory held by
 * this instance, through the branch that the id selects.
 */
public final class RootFlowNodeAssistedFactory$Impl implements AssistedNodeFactory {
  /**
   * Pairs id 0 with a RootFlowNode$MetroFactory. create then builds a RootFlowNode from the
   * eighteen providers read in the id-0 branch. The instance is wrapped by
   * InstanceFactories.box_impl rather than returned directly, so callers receive it as an
   * InstanceFactory.
   */
  public static final InstanceFactory create(RootFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(0, delegateFactory));
  }

  /**
   * Pairs id 1 with a LoggedInAppScopeFlowNode$MetroFactory, giving a LoggedInAppScopeFlowNode. Id
   * 11 reads the same two fields of this factory type for an AddPeopleNode, but no static method
   * here selects id 11.
   */
  public static final InstanceFactory create(LoggedInAppScopeFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(1, delegateFactory));
  }

  /**
   * Pairs id 3, not 5, with a RoomFlowNode$MetroFactory. The id-3 branch builds a
   * NotLoggedInFlowNode from this factory's five fields. The id-5 branch, which builds a
   * RoomFlowNode from the same fields, is reachable only through the public constructor.
   */
  public static final InstanceFactory create(RoomFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(3, delegateFactory));
  }

  /**
   * Pairs id 8 with an FtueFlowNode$MetroFactory. The id-8 branch reads its three fields and
   * builds an OtherSessionIncomingVerificationNode.
   */
  public static final InstanceFactory create(FtueFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(8, delegateFactory));
  }

  /**
   * Named create$1 because Java cannot declare a second create overload with the same parameter
   * type. It pairs id 9 with the same factory type, and the id-9 branch builds an
   * OtherSessionVerificationNode instead.
   */
  public static final InstanceFactory create$1(FtueFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(9, delegateFactory));
  }

  /**
   * Pairs id 10 with a LoggedInNode$MetroFactory. The id-10 branch invokes only its
   * loggedInPresenter provider, casts the result to AnalyticsOptInPresenter, and builds an
   * AnalyticsOptInNode.
   */
  public static final InstanceFactory create(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(10, delegateFactory));
  }

  /**
   * Pairs id 16 with a LoggedInNode$MetroFactory. The loggedInPresenter provider is cast to
   * NotificationsOptInPresenter$Factory$Impl for a NotificationsOptInNode.
   */
  public static final InstanceFactory create$1(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(16, delegateFactory));
  }

  /**
   * Pairs id 23 with a LoggedInNode$MetroFactory. The loggedInPresenter provider is cast to
   * DependencyLicensesListPresenter for a DependencyLicensesListNode.
   */
  public static final InstanceFactory create$2(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new RootFlowNodeAssistedFactory$Impl(23, delegateFactory));
  }

  /**
   * Chooses the branch of the switch in create. Values 0 through 28 each have their own case. Any
   * other int, including negatives and values above 28, falls to the default branch, which builds
   * a ScanQrCodeNode.
   */
  public final int id;

  /**
   * Typed as Object so one class can hold any of the generated factory types. Its runtime type
   * must be the one cast to in the branch for id. For example, id 17 needs a
   * SyncOrchestrator$MetroFactory.
   */
  public final Object delegateFactory;

  /**
   * Public and unchecked, so any id can be paired with any delegate. This is the only way to reach
   * ids without a static create method, such as 2, 4, 5 or 24. A mismatch only surfaces later, as
   * a ClassCastException inside create.
   */
  public RootFlowNodeAssistedFactory$Impl(final int id, final Object delegateFactory) {
    this.id = id;
    this.delegateFactory = delegateFactory;
  }

  // The id selects which node is built; the delegate factory's providers are reused across node types.
  @Override
  public final Node create(final BuildContext buildContext, final List plugins) {
    // Providers are invoked on every call, inside the chosen branch only, so nothing is cached by
    // this class. Two calls with the same id each invoke the branch's providers again.
    switch (this.id) {
      // Root of the navigation tree. Besides the build context and plugins, it receives session
      // storage, navigation state, the presenter and entry points for bug reports, signed-out,
      // account selection and sharing, plus an app-wide CoroutineScope.
      case 0: {
        RootFlowNode$MetroFactory factory = (RootFlowNode$MetroFactory) delegateFactory;
        // Unlike the other branches, each field is first cast to Provider and then invoked. Each
        // field must therefore hold a Provider at runtime, or the cast throws before any node is
        // built.
        DatabaseSessionStore sessionStore = (DatabaseSessionStore) ((Provider) factory.sessionStore).invoke();
        AccountProviderAccessControl accountProviderAccessControl = (AccountProviderAccessControl) ((Provider) factory.accountProviderAccessControl).invoke();
        RootNavStateFlowFactory navStateFlowFactory = (RootNavStateFlowFactory) ((Provider) factory.navStateFlowFactory).invoke();
        MatrixSessionCache matrixSessionCache = (MatrixSessionCache) ((Provider) factory.matrixSessionCache).invoke();
        RootPresenter presenter = (RootPresenter) ((Provider) factory.presenter).invoke();
        DefaultBugReportEntryPoint bugReportEntryPoint = (DefaultBugReportEntryPoint) ((Provider) factory.bugReportEntryPoint).invoke();
        DefaultSignedOutEntryPoint signedOutEntryPoint = (DefaultSignedOutEntryPoint) ((Provider) factory.signedOutEntryPoint).invoke();
        DefaultAccountSelectEntryPoint accountSelectEntryPoint = (DefaultAccountSelectEntryPoint) ((Provider) factory.accountSelectEntryPoint).invoke();
        IntentResolver intentResolver = (IntentResolver) ((Provider) factory.intentResolver).invoke();
        DefaultPermalinkSessionResolver permalinkSessionResolver = (DefaultPermalinkSessionResolver) ((Provider) factory.permalinkSessionResolver).invoke();
        DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) factory.oAuthActionFlow).invoke();
        DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) ((Provider) factory.featureFlagService).invoke();
        DefaultAnnouncementService announcementService = (DefaultAnnouncementService) ((Provider) factory.announcementService).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.analyticsService).invoke();
        DefaultAnalyticsColdStartWatcher analyticsColdStartWatcher = (DefaultAnalyticsColdStartWatcher) ((Provider) factory.analyticsColdStartWatcher).invoke();
        IncomingVerificationRequestObserver incomingVerificationRequestObserver = (IncomingVerificationRequestObserver) ((Provider) factory.incomingVerificationRequestObserver).invoke();
        DefaultShareEntryPoint shareEntryPoint = (DefaultShareEntryPoint) ((Provider) factory.shareEntryPoint).invoke();
        // The scope comes from the app-level factory, so it is not tied to a logged-in session the
        // way sessionCoroutineScope is in the id-2 branch.
        CoroutineScope appCoroutineScope = (CoroutineScope) ((Provider) factory.appCoroutineScope).invoke();
        // Arguments are positional. The eighteen provided values must stay in the order of
        // RootFlowNode's constructor, after buildContext and plugins, which every branch passes
        // first.
        return new RootFlowNode(buildContext, plugins, sessionStore, accountProviderAccessControl, navStateFlowFactory,
            matrixSessionCache, presenter, bugReportEntryPoint, signedOutEntryPoint, accountSelectEntryPoint,
            intentResolver, permalinkSessionResolver, oAuthActionFlow, featureFlagService, announcementService,
            analyticsService, analyticsColdStartWatcher, incomingVerificationRequestObserver, shareEntryPoint,
            appCoroutineScope);
      }
      // Only two providers are needed. The session graph factory and image loader holder are
      // passed on, so the node itself creates per-session state.
      case 1: {
        LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory) delegateFactory;
        DefaultSessionGraphFactory sessionGraphFactory = (DefaultSessionGraphFactory) factory.sessionGraphFactory.invoke();
        DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) factory.imageLoaderHolder.invoke();
        return new LoggedInAppScopeFlowNode(buildContext, plugins, sessionGraphFactory, imageLoaderHolder);
      }
      // The largest branch: thirty-two providers go to LoggedInFlowNode in the exact order of its
      // constructor. No static method here pairs id 2 with a LoggedInFlowNode$MetroFactory, so
      // this branch needs the public constructor.
      case 2: {
        LoggedInFlowNode$MetroFactory factory = (LoggedInFlowNode$MetroFactory) delegateFactory;
        DefaultHomeEntryPoint homeEntryPoint = (DefaultHomeEntryPoint) factory.homeEntryPoint.invoke();
        DefaultPreferencesEntryPoint preferencesEntryPoint = (DefaultPreferencesEntryPoint) factory.preferencesEntryPoint.invoke();
        DefaultStartChatEntryPoint startChatEntryPoint = (DefaultStartChatEntryPoint) factory.startChatEntryPoint.invoke();
        DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) factory.appNavigationStateService.invoke();
        DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory.secureBackupEntryPoint.invoke();
        DefaultSecureBackupRecoveryKeyEntryPoint secureBackupRecoveryKeyEntryPoint = (DefaultSecureBackupRecoveryKeyEntryPoint) factory.secureBackupRecoveryKeyEntryPoint.invoke();
        DefaultUserProfileEntryPoint userProfileEntryPoint = (DefaultUserProfileEntryPoint) factory.userProfileEntryPoint.invoke();
        DefaultFtueEntryPoint ftueEntryPoint = (DefaultFtueEntryPoint) factory.ftueEntryPoint.invoke();
        DefaultLinkNewDeviceEntryPoint linkNewDeviceEntryPoint = (DefaultLinkNewDeviceEntryPoint) factory.linkNewDeviceEntryPoint.invoke();
        // This scope comes from the same factory as the client and sync service, rather than the
        // app-level scope used by RootFlowNode.
        CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
        DefaultFtueService ftueService = (DefaultFtueService) factory.ftueService.invoke();
        DefaultRoomDirectoryEntryPoint roomDirectoryEntryPoint = (DefaultRoomDirectoryEntryPoint) factory.roomDirectoryEntryPoint.invoke();
        RustMatrixClient matrixClient = (RustMatrixClient) factory.matrixClient.invoke();
        SendQueues sendingQueue = (SendQueues) factory.sendingQueue.invoke();
        DefaultNativeCallHost nativeCallHost = (DefaultNativeCallHost) factory.nativeCallHost.invoke();
        DefaultIncomingVerificationEntryPoint incomingVerificationEntryPoint = (DefaultIncomingVerificationEntryPoint) factory.incomingVerificationEntryPoint.invoke();
        MediaPreviewConfigMigration mediaPreviewConfigMigration = (MediaPreviewConfigMigration) factory.mediaPreviewConfigMigration.invoke();
        DefaultSessionEnterpriseService sessionEnterpriseService = (DefaultSessionEnterpriseService) factory.sessionEnterpriseService.invoke();
        NetworkMonitor networkMonitor = (NetworkMonitor) factory.networkMonitor.invoke();
        DefaultNotificationConversationService notificationConversationService = (DefaultNotificationConversationService) factory.notificationConversationService.invoke();
        RustSyncService syncService = (RustSyncService) factory.syncService.invoke();
        DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) factory.enterpriseService.invoke();
        DefaultAppPreferencesStore appPreferencesStore = (DefaultAppPreferencesStore) factory.appPreferencesStore.invoke();
        DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) factory.featureFlagService.invoke();
        BuildMeta buildMeta = (BuildMeta) factory.buildMeta.invoke();
        SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.snackbarDispatcher.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        DefaultAnalyticsRoomListStateWatcher analyticsRoomListStateWatcher = (DefaultAnalyticsRoomListStateWatcher) factory.analyticsRoomListStateWatcher.invoke();
        DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) factory.createRoomEntryPoint.invoke();
        DefaultActiveLiveLocationShareManager activeLiveLocationShareManager = (DefaultActiveLiveLocationShareManager) factory.activeLiveLocationShareManager.invoke();
        DefaultLocationService locationService = (DefaultLocationService) factory.locationService.invoke();
        // The last argument is an event-processor factory, not a processor, so the node can create
        // processors itself when it needs them.
        LoggedInEventProcessor$Factory$Impl loggedInEventProcessorFactory = (LoggedInEventProcessor$Factory$Impl) factory.loggedInEventProcessorFactory.invoke();
        return new LoggedInFlowNode(buildContext, plugins, homeEntryPoint, preferencesEntryPoint, startChatEntryPoint,
            appNavigationStateService, secureBackupEntryPoint, secureBackupRecoveryKeyEntryPoint, userProfileEntryPoint,
            ftueEntryPoint, linkNewDeviceEntryPoint, sessionCoroutineScope, ftueService, roomDirectoryEntryPoint,
            matrixClient, sendingQueue, nativeCallHost, incomingVerificationEntryPoint, mediaPreviewConfigMigration,
            sessionEnterpriseService, networkMonitor, notificationConversationService, syncService, enterpriseService,
            appPreferencesStore, featureFlagService, buildMeta, snackbarDispatcher, analyticsService,
            analyticsRoomListStateWatcher, createRoomEntryPoint, activeLiveLocationShareManager, locationService,
            loggedInEventProcessorFactory);
      }
      // The fields keep their RoomFlowNode factory names, but here they are read in order as the
      // NotLoggedInFlowNode dependencies: client as a DefaultLoginEntryPoint, joinRoomEntryPoint
      // as a DefaultImageLoaderHolder, roomAliasResolverEntryPoint as a
      // DefaultAnalyticsColdStartWatcher, membershipObserver as a DefaultFeatureFlagService and
      // analyticsService as a DefaultAnnouncementService.
      case 3: {
        RoomFlowNode$MetroFactory factory = (RoomFlowNode$MetroFactory) delegateFactory;
        DefaultLoginEntryPoint loginEntryPoint = (DefaultLoginEntryPoint) factory.client.invoke();
        DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) factory.joinRoomEntryPoint.invoke();
        DefaultAnalyticsColdStartWatcher analyticsColdStartWatcher = (DefaultAnalyticsColdStartWatcher) factory.roomAliasResolverEntryPoint.invoke();
        DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) factory.membershipObserver.invoke();
        DefaultAnnouncementService announcementService = (DefaultAnnouncementService) factory.analyticsService.invoke();
        return new NotLoggedInFlowNode(buildContext, plugins, loginEntryPoint, imageLoaderHolder,
            analyticsColdStartWatcher, featureFlagService, announcementService);
      }
      // First of several single-provider branches (4, 10, 13, 16, 18, 20, 22, 23, 25 to 28 and
      // default). Each reads only loggedInPresenter from a LoggedInNode$MetroFactory and casts the
      // result to the type its node expects.
      case 4: {
        LoggedInPresenter presenter = (LoggedInPresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new LoggedInNode(buildContext, plugins, presenter);
      }
      // Reads the same five RoomFlowNode$MetroFactory fields as ids 3 and 24, but casts each one
      // to the type its name gives.
      case 5: {
        RoomFlowNode$MetroFactory factory = (RoomFlowNode$MetroFactory) delegateFactory;
        RustMatrixClient client = (RustMatrixClient) factory.client.invoke();
        DefaultJoinRoomEntryPoint joinRoomEntryPoint = (DefaultJoinRoomEntryPoint) factory.joinRoomEntryPoint.invoke();
        DefaultRoomAliasResolverEntryPoint roomAliasResolverEntryPoint = (DefaultRoomAliasResolverEntryPoint) factory.roomAliasResolverEntryPoint.invoke();
        RoomMembershipObserver membershipObserver = (RoomMembershipObserver) factory.membershipObserver.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        return new RoomFlowNode(buildContext, plugins, client, joinRoomEntryPoint, roomAliasResolverEntryPoint,
            membershipObserver, analyticsService);
      }
      // Reads a ShareNode$MetroFactory's presenterFactory as a LoadingRoomStateFlowFactory and its
      // roomSelectEntryPoint as an AnalyticsService. Id 12 reads the same two fields with other
      // casts.
      case 6: {
        ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
        LoadingRoomStateFlowFactory loadingRoomStateFlowFactory = (LoadingRoomStateFlowFactory) factory.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
        return new JoinedRoomFlowNode(buildContext, plugins, loadingRoomStateFlowFactory, analyticsService);
      }
      // Uses the same ten HomeFlowNode$MetroFactory fields as id 19, but in this branch each is
      // cast to a JoinedRoomLoadedFlowNode dependency. For example, matrixClient is read as a
      // DefaultMessagesEntryPoint and sessionCoroutineScope as a DefaultRoomGraphFactory.
      case 7: {
        HomeFlowNode$MetroFactory factory = (HomeFlowNode$MetroFactory) delegateFactory;
        DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint) factory.matrixClient.invoke();
        DefaultRoomDetailsEntryPoint roomDetailsEntryPoint = (DefaultRoomDetailsEntryPoint) factory.presenter.invoke();
        DefaultSpaceEntryPoint spaceEntryPoint = (DefaultSpaceEntryPoint) factory.inviteFriendsUseCase.invoke();
        DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) factory.analyticsService.invoke();
        DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) factory.acceptDeclineInviteView.invoke();
        CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.reportRoomEntryPoint.invoke();
        RustMatrixClient matrixClient = (RustMatrixClient) factory.declineInviteAndBlockUserEntryPoint.invoke();
        DefaultActiveRoomsHolder activeRoomsHolder = (DefaultActiveRoomsHolder) factory.changeRoomMemberRolesEntryPoint.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.leaveRoomRenderer.invoke();
        DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory) factory.sessionCoroutineScope.invoke();
        return new JoinedRoomLoadedFlowNode(buildContext, plugins, messagesEntryPoint, roomDetailsEntryPoint,
            spaceEntryPoint, forwardEntryPoint, appNavigationStateService, sessionCoroutineScope, matrixClient,
            activeRoomsHolder, analyticsService, roomGraphFactory);
      }
      // Reads defaultFtueService, analyticsEntryPoint and lockScreenEntryPoint from an
      // FtueFlowNode$MetroFactory. Ids 9, 14, 15 and 21 read the same three fields, each with its
      // own casts.
      case 8: {
        FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
        DefaultSessionGraphFactory sessionGraphFactory = (DefaultSessionGraphFactory) factory.defaultFtueService.invoke();
        MatrixClientProvider matrixClientProvider = (MatrixClientProvider) factory.analyticsEntryPoint.invoke();
        DefaultIncomingVerificationEntryPoint incomingVerificationEntryPoint = (DefaultIncomingVerificationEntryPoint) factory.lockScreenEntryPoint.invoke();
        return new OtherSessionIncomingVerificationNode(buildContext, plugins, sessionGraphFactory,
            matrixClientProvider, incomingVerificationEntryPoint);
      }
      // Differs from id 8 only in the third value: it is cast to
      // DefaultSessionVerificationEntryPoint and handed to an OtherSessionVerificationNode.
      case 9: {
        FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
        DefaultSessionGraphFactory sessionGraphFactory = (DefaultSessionGraphFactory) factory.defaultFtueService.invoke();
        MatrixClientProvider matrixClientProvider = (MatrixClientProvider) factory.analyticsEntryPoint.invoke();
        DefaultSessionVerificationEntryPoint sessionVerificationEntryPoint = (DefaultSessionVerificationEntryPoint) factory.lockScreenEntryPoint.invoke();
        return new OtherSessionVerificationNode(buildContext, plugins, sessionGraphFactory, matrixClientProvider,
            sessionVerificationEntryPoint);
      }
      // Paired with a LoggedInNode$MetroFactory by the create method taking that type.
      case 10: {
        AnalyticsOptInPresenter presenter = (AnalyticsOptInPresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new AnalyticsOptInNode(buildContext, plugins, presenter);
      }
      // Reads the LoggedInAppScopeFlowNode$MetroFactory fields sessionGraphFactory and
      // imageLoaderHolder, cast to an invite-people presenter factory and renderer.
      case 11: {
        LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory) delegateFactory;
        DefaultInvitePeoplePresenter$Factory$Impl invitePeoplePresenterFactory = (DefaultInvitePeoplePresenter$Factory$Impl) factory.sessionGraphFactory.invoke();
        DefaultInvitePeopleRenderer invitePeopleRenderer = (DefaultInvitePeopleRenderer) factory.imageLoaderHolder.invoke();
        return new AddPeopleNode(buildContext, plugins, invitePeoplePresenterFactory, invitePeopleRenderer);
      }
      // Reads the same ShareNode$MetroFactory fields as id 6, with presenterFactory cast to
      // ConfigureRoomPresenter$Factory$Impl for the node.
      case 12: {
        ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
        ConfigureRoomPresenter$Factory$Impl presenterFactory = (ConfigureRoomPresenter$Factory$Impl) factory.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
        return new ConfigureRoomNode(buildContext, plugins, presenterFactory, analyticsService);
      }
      // Single-provider branch: the presenter comes from the loggedInPresenter provider.
      case 13: {
        AccountDeactivationPresenter presenter = (AccountDeactivationPresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new AccountDeactivationNode(buildContext, plugins, presenter);
      }
      // Three FtueFlowNode$MetroFactory fields supply a presenter factory, a room-select entry
      // point and a UserId.
      case 14: {
        FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
        ForwardMessagesPresenter$Factory$Impl presenterFactory = (ForwardMessagesPresenter$Factory$Impl) factory.defaultFtueService.invoke();
        DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory.analyticsEntryPoint.invoke();
        // The node takes the plain String inside the UserId, not the UserId itself. If the
        // provider returns null, reading .value throws NullPointerException.
        String userId = ((UserId) factory.lockScreenEntryPoint.invoke()).value;
        return new ForwardMessagesNode(buildContext, plugins, presenterFactory, roomSelectEntryPoint, userId);
      }
      // The only id whose three FtueFlowNode$MetroFactory values are cast to the types their field
      // names give.
      case 15: {
        FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
        DefaultFtueService ftueService = (DefaultFtueService) factory.defaultFtueService.invoke();
        DefaultAnalyticsEntryPoint analyticsEntryPoint = (DefaultAnalyticsEntryPoint) factory.analyticsEntryPoint.invoke();
        DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint) factory.lockScreenEntryPoint.invoke();
        return new FtueFlowNode(buildContext, plugins, ftueService, analyticsEntryPoint, lockScreenEntryPoint);
      }
      // Passes a presenter factory rather than a presenter, unlike the single-provider branches 4,
      // 10 and 13.
      case 16: {
        NotificationsOptInPresenter$Factory$Impl presenterFactory = (NotificationsOptInPresenter$Factory$Impl) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new NotificationsOptInNode(buildContext, plugins, presenterFactory);
      }
      // Reads the four SyncOrchestrator$MetroFactory fields appForegroundStateService,
      // networkMonitor, dispatchers and analyticsService as outgoing-verification and
      // secure-backup entry points, a Presenter and a DefaultDirectLogoutView.
      case 17: {
        SyncOrchestrator$MetroFactory factory = (SyncOrchestrator$MetroFactory) delegateFactory;
        DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) factory.appForegroundStateService.invoke();
        DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory.networkMonitor.invoke();
        // Cast only to the raw Presenter interface, so no state type is checked here.
        Presenter presenter = (Presenter) factory.dispatchers.invoke();
        DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) factory.analyticsService.invoke();
        return new FtueSessionVerificationFlowNode(buildContext, plugins, outgoingVerificationEntryPoint,
            secureBackupEntryPoint, presenter, directLogoutView);
      }
      // Also casts to raw Presenter, so any Presenter returned by loggedInPresenter passes this
      // cast.
      case 18: {
        Presenter presenter = (Presenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new ChooseSelfVerificationModeNode(buildContext, plugins, presenter);
      }
      // Reads each of the ten HomeFlowNode$MetroFactory fields as the type its name gives, and
      // passes them in the order of HomeFlowNode's constructor.
      case 19: {
        HomeFlowNode$MetroFactory factory = (HomeFlowNode$MetroFactory) delegateFactory;
        RustMatrixClient matrixClient = (RustMatrixClient) factory.matrixClient.invoke();
        HomePresenter presenter = (HomePresenter) factory.presenter.invoke();
        DefaultInviteFriendsUseCase inviteFriendsUseCase = (DefaultInviteFriendsUseCase) factory.inviteFriendsUseCase.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) factory.acceptDeclineInviteView.invoke();
        DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint) factory.reportRoomEntryPoint.invoke();
        DefaultDeclineAndBlockEntryPoint declineInviteAndBlockUserEntryPoint = (DefaultDeclineAndBlockEntryPoint) factory.declineInviteAndBlockUserEntryPoint.invoke();
        DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) factory.changeRoomMemberRolesEntryPoint.invoke();
        InternalLeaveRoomRenderer leaveRoomRenderer = (InternalLeaveRoomRenderer) factory.leaveRoomRenderer.invoke();
        CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
        return new HomeFlowNode(buildContext, plugins, matrixClient, presenter, inviteFriendsUseCase, analyticsService,
            acceptDeclineInviteView, reportRoomEntryPoint, declineInviteAndBlockUserEntryPoint,
            changeRoomMemberRolesEntryPoint, leaveRoomRenderer, sessionCoroutineScope);
      }
      // The presenter factory lets the node create its presenter itself, not receive one
      // ready-built.
      case 20: {
        DeclineAndBlockPresenter$Factory$Impl presenterFactory = (DeclineAndBlockPresenter$Factory$Impl) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new DeclineAndBlockNode(buildContext, plugins, presenterFactory);
      }
      // Reads the FtueFlowNode$MetroFactory fields as a join-room presenter factory, an
      // accept/decline invite view and a decline-and-block entry point, in that order.
      case 21: {
        FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
        JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1 presenterFactory = (JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1) factory.defaultFtueService.invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) factory.analyticsEntryPoint.invoke();
        DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint = (DefaultDeclineAndBlockEntryPoint) factory.lockScreenEntryPoint.invoke();
        return new JoinRoomFlowNode(buildContext, plugins, presenterFactory, acceptDeclineInviteView,
            declineAndBlockEntryPoint);
      }
      // Single-provider branch using loggedInPresenter.
      case 22: {
        KnockRequestsListPresenter presenter = (KnockRequestsListPresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new KnockRequestsListNode(buildContext, plugins, presenter);
      }
      // Paired with id 23 by create$2 taking a LoggedInNode$MetroFactory.
      case 23: {
        DependencyLicensesListPresenter presenter = (DependencyLicensesListPresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new DependencyLicensesListNode(buildContext, plugins, presenter);
      }
      // Reads the five RoomFlowNode$MetroFactory fields as a CoroutineScope, the mobile and
      // desktop link handlers, a session enterprise service and a device-unlock entry point.
      case 24: {
        RoomFlowNode$MetroFactory factory = (RoomFlowNode$MetroFactory) delegateFactory;
        CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.client.invoke();
        LinkNewMobileHandler linkNewMobileHandler = (LinkNewMobileHandler) factory.joinRoomEntryPoint.invoke();
        LinkNewDesktopHandler linkNewDesktopHandler = (LinkNewDesktopHandler) factory.roomAliasResolverEntryPoint.invoke();
        DefaultSessionEnterpriseService sessionEnterpriseService = (DefaultSessionEnterpriseService) factory.membershipObserver.invoke();
        DefaultDeviceUnlockEntryPoint deviceUnlockEntryPoint = (DefaultDeviceUnlockEntryPoint) factory.analyticsService.invoke();
        return new LinkNewDeviceFlowNode(buildContext, plugins, sessionCoroutineScope, linkNewMobileHandler,
            linkNewDesktopHandler, sessionEnterpriseService, deviceUnlockEntryPoint);
      }
      // Single-provider branch for the desktop notice screen.
      case 25: {
        DesktopNoticePresenter presenter = (DesktopNoticePresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new DesktopNoticeNode(buildContext, plugins, presenter);
      }
      // Receives a presenter factory cast from loggedInPresenter.
      case 26: {
        EnterNumberPresenter$Factory$Impl presenterFactory = (EnterNumberPresenter$Factory$Impl) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new EnterNumberNode(buildContext, plugins, presenterFactory);
      }
      // Receives a presenter factory cast from loggedInPresenter.
      case 27: {
        ShowQrCodePresenter$Factory$Impl presenterFactory = (ShowQrCodePresenter$Factory$Impl) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new ShowQrCodeNode(buildContext, plugins, presenterFactory);
      }
      // Single-provider branch whose presenter drives the root screen of the link-new-device flow.
      case 28: {
        LinkNewDeviceRootPresenter presenter = (LinkNewDeviceRootPresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new LinkNewDeviceRootNode(buildContext, plugins, presenter);
      }
      // Taken for id 29 and for every id outside 0 to 28, including negatives. Each such id
      // therefore builds a ScanQrCodeNode, provided the delegate is a LoggedInNode$MetroFactory.
      default: {
        ScanQrCodePresenter presenter = (ScanQrCodePresenter) ((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke();
        return new ScanQrCodeNode(buildContext, plugins, presenter);
      }
    }
  }
}
