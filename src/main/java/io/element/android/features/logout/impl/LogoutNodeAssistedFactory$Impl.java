/*
 * Builds Appyx Node objects for thirty screens from one AssistedNodeFactory class, picking the
 * screen by the integer classId given at construction. The create method casts the stored
 * delegateFactory to the factory type that branch expects and calls invoke on its provider fields
 * to get each dependency. It casts each result and hands the results, with the caller's
 * BuildContext and plugin list, to that node's constructor. The static helpers pair a fixed
 * classId with a delegate of the matching parameter type and box the instance as an
 * InstanceFactory. Both fields are final and set once, so the pairing made at construction holds
 * for every later create call.
 */
package io.element.android.features.logout.impl;

import android.content.Context;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.LoggedInAppScopeFlowNode$MetroFactory;
import io.element.android.appnav.loggedin.LoggedInNode$MetroFactory;
import io.element.android.appnav.room.RoomFlowNode$MetroFactory;
import io.element.android.appnav.session.SyncOrchestrator$MetroFactory;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.knockrequests.impl.banner.DefaultKnockRequestsBannerRenderer;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.location.impl.share.DefaultShareLocationEntryPoint;
import io.element.android.features.location.impl.share.ShareLocationNode;
import io.element.android.features.location.impl.share.ShareLocationPresenter$Factory$Impl;
import io.element.android.features.location.impl.show.DefaultShowLocationEntryPoint;
import io.element.android.features.location.impl.show.ShowLocationNode;
import io.element.android.features.location.impl.show.ShowLocationPresenter$Factory$Impl;
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager;
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode;
import io.element.android.features.lockscreen.impl.device.DeviceUnlockPresenter;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsPresenter;
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricPresenter;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinPresenter;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter$Factory$Impl;
import io.element.android.features.login.impl.LoginFlowNode;
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource;
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection;
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderPresenter;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNodeHelper;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupPresenter;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode;
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode;
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroPresenter;
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode;
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanPresenter;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesFlowNode$MetroFactory;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesNode$MetroFactory;
import io.element.android.features.messages.impl.MessagesPresenterFactoryImpl;
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter$Factory$Impl;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter$Factory$Impl;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter$Factory$Impl;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter$Factory$Impl;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessagePresenter$Factory$Impl;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode$MetroFactory;
import io.element.android.features.messages.impl.threads.list.ThreadsListNode;
import io.element.android.features.messages.impl.threads.list.ThreadsListPresenter;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.messages.impl.timeline.TimelinePresenter$Factory$Impl;
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.PreferencesFlowNode$MetroFactory;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securebackup.impl.DefaultSecureBackupRecoveryKeyEntryPoint;
import io.element.android.features.share.impl.ShareNode$MetroFactory;
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper;
import io.element.android.libraries.androidutils.system.DeviceHasVulkanSupport;
import io.element.android.libraries.androidutils.toast.AndroidToastHelper;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.InstanceFactories;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService;
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache;
import io.element.android.libraries.mediaplayer.api.MediaPlayer;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.AppGraph$Impl;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * One class serves many node types: the classId picks a switch branch, and the delegateFactory
 * supplies that branch's dependencies. The pair must match, because the branch decides how the
 * delegate is cast.
 */
public final class LogoutNodeAssistedFactory$Impl implements AssistedNodeFactory {
  /**
   * Typed Object because the branches cast it to different types: LogoutNode$MetroFactory,
   * LoggedInNode$MetroFactory, MessagesFlowNode$MetroFactory, ThreadedMessagesNode$MetroFactory and
   * others. Nothing checks the type until create runs.
   */
  public final Object delegateFactory;

  // Selects which node this factory builds
  public final int classId;

  /**
   * Stores the pair without checking it, so any int and any object are accepted here. A classId
   * outside 0 to 28 is not rejected; it reaches the default branch of create and builds a
   * ThreadsListNode.
   */
  public LogoutNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
    this.classId = classId;
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call invokes the delegate's provider fields again rather than reusing values from an
   * earlier call. Whether those providers hand back shared or new objects depends on the providers
   * themselves. buildContext and plugins go unchanged into the chosen node's constructor, always
   * as its first two arguments.
   */
  @Override
  public Node create(BuildContext buildContext, List plugins) {
    // Branch selection is a plain int switch. The case labels must stay in step with the classIds
    // passed by the static helpers below and by any other caller of the constructor. For example,
    // createLoginPasswordNode stores 17, so create takes case 17 and returns a LoginPasswordNode.
    switch (classId) {
      // LogoutNode takes one dependency, read from the presenterFactory field of a
      // LogoutNode$MetroFactory delegate. Cases 22, 27 and the default read that same field, each
      // with a different result type.
      case 0: {
        // The outer cast turns the invoked result into LogoutPresenter$Factory$Impl. If the
        // provider returns anything else, a ClassCastException is thrown and no node is created.
        LogoutPresenter$Factory$Impl presenterFactory = (LogoutPresenter$Factory$Impl) (((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        return new LogoutNode(buildContext, plugins, presenterFactory);
      }
      // ShareLocationNode needs two values. Both come from a LoggedInAppScopeFlowNode$MetroFactory
      // delegate: sessionGraphFactory supplies the presenter factory and imageLoaderHolder
      // supplies the AnalyticsService.
      case 1: {
        ShareLocationPresenter$Factory$Impl presenterFactory = (ShareLocationPresenter$Factory$Impl) (((LoggedInAppScopeFlowNode$MetroFactory) delegateFactory).sessionGraphFactory.invoke());
        // The second constructor argument is whatever the imageLoaderHolder provider returns, cast
        // to AnalyticsService. Cases 3 and 11 read this same field as other types.
        AnalyticsService analyticsService = (AnalyticsService) ((LoggedInAppScopeFlowNode$MetroFactory) delegateFactory).imageLoaderHolder.invoke();
        return new ShareLocationNode(buildContext, plugins, presenterFactory, analyticsService);
      }
      // ShowLocationNode reads a ShareNode$MetroFactory delegate: presenterFactory is cast to the
      // ShowLocation presenter factory and roomSelectEntryPoint to AnalyticsService. Case 6 reads
      // the same two fields as the pin and biometric managers.
      case 2: {
        ShowLocationPresenter$Factory$Impl presenterFactory = (ShowLocationPresenter$Factory$Impl) (((ShareNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        AnalyticsService analyticsService = (AnalyticsService) ((ShareNode$MetroFactory) delegateFactory).roomSelectEntryPoint.invoke();
        return new ShowLocationNode(buildContext, plugins, presenterFactory, analyticsService);
      }
      // DeviceUnlockNode gets a ready presenter instead of a presenter factory, plus a PinUnlock
      // presenter factory. They are read in that order from sessionGraphFactory and
      // imageLoaderHolder of a LoggedInAppScopeFlowNode$MetroFactory delegate.
      case 3: {
        DeviceUnlockPresenter presenter = (DeviceUnlockPresenter) (((LoggedInAppScopeFlowNode$MetroFactory) delegateFactory).sessionGraphFactory.invoke());
        PinUnlockPresenter$Factory$Impl pinUnlockPresenterFactory = (PinUnlockPresenter$Factory$Impl) (((LoggedInAppScopeFlowNode$MetroFactory) delegateFactory).imageLoaderHolder.invoke());
        return new DeviceUnlockNode(buildContext, plugins, presenter, pinUnlockPresenterFactory);
      }
      // Cases 4, 5, 7, 8, 9 and 12 to 21 each read only the loggedInPresenter field of a
      // LoggedInNode$MetroFactory and cast it to the one type their node takes. Which type comes
      // out depends on which provider the delegate was built with, not on this class.
      case 4: {
        DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        // LockScreenSettingsFlowNode is built from the pin code manager alone. Unlike the screen
        // nodes around it, it receives no presenter.
        return new LockScreenSettingsFlowNode(buildContext, plugins, pinCodeManager);
      }
      // Same single-field pattern as case 4, but the result is cast to LockScreenSettingsPresenter
      // and passed straight to the node.
      case 5: {
        LockScreenSettingsPresenter presenter = (LockScreenSettingsPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new LockScreenSettingsNode(buildContext, plugins, presenter);
      }
      // LockScreenSetupFlowNode needs two managers. presenterFactory is invoked first and
      // roomSelectEntryPoint second, so if the first cast fails the second provider is never
      // invoked.
      case 6: {
        DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) (((ShareNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        DefaultBiometricAuthenticatorManager biometricAuthenticatorManager = (DefaultBiometricAuthenticatorManager) (((ShareNode$MetroFactory) delegateFactory).roomSelectEntryPoint.invoke());
        return new LockScreenSetupFlowNode(buildContext, plugins, pinCodeManager, biometricAuthenticatorManager);
      }
      // SetupBiometricNode receives its presenter object directly from loggedInPresenter; no
      // factory step sits between them.
      case 7: {
        SetupBiometricPresenter presenter = (SetupBiometricPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new SetupBiometricNode(buildContext, plugins, presenter);
      }
      // SetupPinNode follows the same shape as case 7, with the result cast to SetupPinPresenter.
      case 8: {
        SetupPinPresenter presenter = (SetupPinPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new SetupPinNode(buildContext, plugins, presenter);
      }
      // PinUnlockNode receives a presenter factory rather than a presenter. This is the same
      // PinUnlockPresenter$Factory$Impl type that case 3 passes to DeviceUnlockNode.
      case 9: {
        PinUnlockPresenter$Factory$Impl presenterFactory = (PinUnlockPresenter$Factory$Impl) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new PinUnlockNode(buildContext, plugins, presenterFactory);
      }
      // LoginFlowNode takes five dependencies, all from a RoomFlowNode$MetroFactory delegate. They
      // are invoked in constructor order: client, joinRoomEntryPoint, roomAliasResolverEntryPoint,
      // membershipObserver, analyticsService. The static create(RoomFlowNode$MetroFactory) helper
      // is what pairs classId 10 with this delegate type.
      case 10: {
        AccountProviderDataSource accountProviderDataSource = (AccountProviderDataSource) (((RoomFlowNode$MetroFactory) delegateFactory).client.invoke());
        DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) (((RoomFlowNode$MetroFactory) delegateFactory).joinRoomEntryPoint.invoke());
        // This result is cast to CoroutineScope and passed to the node as its session scope. The
        // scope's lifetime is governed by whatever object the provider returns, not by this
        // factory.
        CoroutineScope sessionCoroutineScope = (CoroutineScope) (((RoomFlowNode$MetroFactory) delegateFactory).roomAliasResolverEntryPoint.invoke());
        DefaultElementClassicConnection classicConnection = (DefaultElementClassicConnection) (((RoomFlowNode$MetroFactory) delegateFactory).membershipObserver.invoke());
        DefaultPreferencesEntryPoint preferencesEntryPoint = (DefaultPreferencesEntryPoint) (((RoomFlowNode$MetroFactory) delegateFactory).analyticsService.invoke());
        return new LoginFlowNode(buildContext, plugins, accountProviderDataSource, oAuthActionFlow, sessionCoroutineScope, classicConnection, preferencesEntryPoint);
      }
      // QrCodeLoginFlowNode gets the whole AppGraph$Impl plus the dispatchers. Both come from a
      // LoggedInAppScopeFlowNode$MetroFactory, which static
      // create(LoggedInAppScopeFlowNode$MetroFactory) pairs with classId 11.
      case 11: {
        AppGraph$Impl appGraph = (AppGraph$Impl) (((LoggedInAppScopeFlowNode$MetroFactory) delegateFactory).sessionGraphFactory.invoke());
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) (((LoggedInAppScopeFlowNode$MetroFactory) delegateFactory).imageLoaderHolder.invoke());
        return new QrCodeLoginFlowNode(buildContext, plugins, appGraph, coroutineDispatchers);
      }
      // classId 12 is what static create(LoggedInNode$MetroFactory) stores. Because the static
      // create overloads are chosen by the declared argument type at compile time, passing this
      // delegate typed as Object would not select this helper.
      case 12: {
        ChooseAccountProviderPresenter presenter = (ChooseAccountProviderPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new ChooseAccountProviderNode(buildContext, plugins, presenter);
      }
      // ClassicFlowNode takes a helper object, not a presenter. createClassicFlowNode produces
      // classId 13 for this branch.
      case 13: {
        ClassicFlowNodeHelper classicFlowNodeHelper = (ClassicFlowNodeHelper) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new ClassicFlowNode(buildContext, plugins, classicFlowNodeHelper);
      }
      // LoginWithClassicNode gets a presenter factory. classId 14 comes from
      // createLoginWithClassicNode.
      case 14: {
        LoginWithClassicPresenter$Factory$Impl presenterFactory = (LoginWithClassicPresenter$Factory$Impl) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new LoginWithClassicNode(buildContext, plugins, presenterFactory);
      }
      // MissingKeyBackupNode takes a ready presenter. classId 15 comes from
      // createMissingKeyBackupNode.
      case 15: {
        MissingKeyBackupPresenter presenter = (MissingKeyBackupPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new MissingKeyBackupNode(buildContext, plugins, presenter);
      }
      // ConfirmAccountProviderNode gets a presenter factory. classId 16 comes from
      // createConfirmAccountProviderNode.
      case 16: {
        ConfirmAccountProviderPresenter$Factory$Impl presenterFactory = (ConfirmAccountProviderPresenter$Factory$Impl) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new ConfirmAccountProviderNode(buildContext, plugins, presenterFactory);
      }
      // LoginPasswordNode gets a presenter factory. classId 17 comes from createLoginPasswordNode,
      // and the helper's LoggedInNode$MetroFactory parameter guarantees the cast on the next line
      // succeeds.
      case 17: {
        LoginPasswordPresenter$Factory$Impl presenterFactory = (LoginPasswordPresenter$Factory$Impl) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new LoginPasswordNode(buildContext, plugins, presenterFactory);
      }
      // OnBoardingNode gets a presenter factory. classId 18 comes from createOnBoardingNode, the
      // last of the named static helpers.
      case 18: {
        OnBoardingPresenter$Factory$Impl presenterFactory = (OnBoardingPresenter$Factory$Impl) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new OnBoardingNode(buildContext, plugins, presenterFactory);
      }
      // QrCodeErrorNode takes no presenter, only build metadata, cast from the loggedInPresenter
      // result.
      case 19: {
        BuildMeta buildMeta = (BuildMeta) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new QrCodeErrorNode(buildContext, plugins, buildMeta);
      }
      // QrCodeIntroNode and the QR scan node in the next case follow the single-presenter shape.
      // Neither classId 20 nor 21 has a static helper here, so callers must use the constructor
      // directly.
      case 20: {
        QrCodeIntroPresenter presenter = (QrCodeIntroPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new QrCodeIntroNode(buildContext, plugins, presenter);
      }
      case 21: {
        QrCodeScanPresenter presenter = (QrCodeScanPresenter) (((LoggedInNode$MetroFactory) delegateFactory).loggedInPresenter.invoke());
        return new QrCodeScanNode(buildContext, plugins, presenter);
      }
      // LogoutFlowNode is built from a secure backup recovery key entry point. It is read from the
      // same presenterFactory field that case 0 reads as a logout presenter factory.
      case 22: {
        DefaultSecureBackupRecoveryKeyEntryPoint entryPoint = (DefaultSecureBackupRecoveryKeyEntryPoint) (((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        return new LogoutFlowNode(buildContext, plugins, entryPoint);
      }
      // MessagesFlowNode needs twenty-one dependencies. Each one is read from a field of a
      // MessagesFlowNode$MetroFactory whose name matches the constructor parameter, and the fields
      // are invoked in the order the constructor lists them.
      case 23: {
        RustRoomListService roomListService = (RustRoomListService) (((MessagesFlowNode$MetroFactory) delegateFactory).roomListService.invoke());
        // The provider yields a UserId, and only its value field is kept. The node therefore
        // receives the session id as a plain String rather than the wrapper.
        String sessionId = ((UserId) (((MessagesFlowNode$MetroFactory) delegateFactory).sessionId.invoke())).value;
        DefaultShareLocationEntryPoint shareEntryPoint = (DefaultShareLocationEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).shareLocationEntryPoint.invoke());
        DefaultShowLocationEntryPoint showLocationEntryPoint = (DefaultShowLocationEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).showLocationEntryPoint.invoke());
        DefaultCreatePollEntryPoint createPollEntryPoint = (DefaultCreatePollEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).createPollEntryPoint.invoke());
        DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).elementCallEntryPoint.invoke());
        DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).mediaViewerEntryPoint.invoke());
        DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).forwardEntryPoint.invoke());
        AnalyticsService analyticsService = (AnalyticsService) (((MessagesFlowNode$MetroFactory) delegateFactory).analyticsService.invoke());
        DefaultLocationService locationService = (DefaultLocationService) (((MessagesFlowNode$MetroFactory) delegateFactory).locationService.invoke());
        // room is cast to the general BaseRoom type here. The messages node in case 24 instead
        // casts its room field to the concrete JoinedRustRoom.
        BaseRoom room = (BaseRoom) (((MessagesFlowNode$MetroFactory) delegateFactory).room.invoke());
        RoomMemberProfilesCache roomMemberProfilesCache = (RoomMemberProfilesCache) (((MessagesFlowNode$MetroFactory) delegateFactory).roomMemberProfilesCache.invoke());
        RoomNamesCache roomNamesCache = (RoomNamesCache) (((MessagesFlowNode$MetroFactory) delegateFactory).roomNamesCache.invoke());
        MentionSpanUpdater mentionSpanUpdater = (MentionSpanUpdater) (((MessagesFlowNode$MetroFactory) delegateFactory).mentionSpanUpdater.invoke());
        MentionSpanTheme mentionSpanTheme = (MentionSpanTheme) (((MessagesFlowNode$MetroFactory) delegateFactory).mentionSpanTheme.invoke());
        DefaultPinnedEventsTimelineProvider pinnedEventsTimelineProvider = (DefaultPinnedEventsTimelineProvider) (((MessagesFlowNode$MetroFactory) delegateFactory).pinnedEventsTimelineProvider.invoke());
        TimelineController timelineController = (TimelineController) (((MessagesFlowNode$MetroFactory) delegateFactory).timelineController.invoke());
        DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) (((MessagesFlowNode$MetroFactory) delegateFactory).knockRequestsListEntryPoint.invoke());
        DefaultDateFormatter dateFormatter = (DefaultDateFormatter) (((MessagesFlowNode$MetroFactory) delegateFactory).dateFormatter.invoke());
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) (((MessagesFlowNode$MetroFactory) delegateFactory).coroutineDispatchers.invoke());
        DeviceHasVulkanSupport hasVulkanSupport = (DeviceHasVulkanSupport) (((MessagesFlowNode$MetroFactory) delegateFactory).hasVulkanSupport.invoke());
        // The argument order must match the MessagesFlowNode constructor exactly. Several
        // arguments share types with their neighbours, such as the four entry points, so a swap
        // could still compile.
        return new MessagesFlowNode(buildContext, plugins, roomListService, sessionId, shareEntryPoint, showLocationEntryPoint, createPollEntryPoint, elementCallEntryPoint, mediaViewerEntryPoint, forwardEntryPoint, analyticsService, locationService, room, roomMemberProfilesCache, roomNamesCache, mentionSpanUpdater, mentionSpanTheme, pinnedEventsTimelineProvider, timelineController, knockRequestsListEntryPoint, dateFormatter, coroutineDispatchers, hasVulkanSupport);
      }
      // MessagesNode needs sixteen dependencies, all from a MessagesNode$MetroFactory with
      // matching field names. The Android Context comes first, followed by the session scope and
      // the joined room.
      case 24: {
        Context context = (Context) (((MessagesNode$MetroFactory) delegateFactory).context.invoke());
        CoroutineScope sessionCoroutineScope = (CoroutineScope) (((MessagesNode$MetroFactory) delegateFactory).sessionCoroutineScope.invoke());
        JoinedRustRoom room = (JoinedRustRoom) (((MessagesNode$MetroFactory) delegateFactory).room.invoke());
        AnalyticsService analyticsService = (AnalyticsService) (((MessagesNode$MetroFactory) delegateFactory).analyticsService.invoke());
        MessageComposerPresenter$Factory$Impl messageComposerPresenterFactory = (MessageComposerPresenter$Factory$Impl) (((MessagesNode$MetroFactory) delegateFactory).messageComposerPresenterFactory.invoke());
        TimelinePresenter$Factory$Impl timelinePresenterFactory = (TimelinePresenter$Factory$Impl) (((MessagesNode$MetroFactory) delegateFactory).timelinePresenterFactory.invoke());
        MessagesPresenterFactoryImpl presenterFactory = (MessagesPresenterFactoryImpl) (((MessagesNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        DefaultActionListPresenter$Factory$Impl actionListPresenterFactory = (DefaultActionListPresenter$Factory$Impl) (((MessagesNode$MetroFactory) delegateFactory).actionListPresenterFactory.invoke());
        TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) (((MessagesNode$MetroFactory) delegateFactory).timelineItemPresenterFactories.invoke());
        MediaPlayer mediaPlayer = (MediaPlayer) (((MessagesNode$MetroFactory) delegateFactory).mediaPlayer.invoke());
        DefaultPermalinkParser permalinkParser = (DefaultPermalinkParser) (((MessagesNode$MetroFactory) delegateFactory).permalinkParser.invoke());
        DefaultKnockRequestsBannerRenderer knockRequestsBannerRenderer = (DefaultKnockRequestsBannerRenderer) (((MessagesNode$MetroFactory) delegateFactory).knockRequestsBannerRenderer.invoke());
        DefaultRoomMemberModerationRenderer roomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) (((MessagesNode$MetroFactory) delegateFactory).roomMemberModerationRenderer.invoke());
        EventContentValidationCache eventContentValidationCache = (EventContentValidationCache) (((MessagesNode$MetroFactory) delegateFactory).eventContentValidationCache.invoke());
        DefaultEmojiPickerRenderer emojiPickerRenderer = (DefaultEmojiPickerRenderer) (((MessagesNode$MetroFactory) delegateFactory).emojiPickerRenderer.invoke());
        // TimelineController is requested here as well as in case 23. Whether both nodes share one
        // controller depends on the providers behind the two delegates, not on this class.
        TimelineController timelineController = (TimelineController) (((MessagesNode$MetroFactory) delegateFactory).timelineController.invoke());
        // Sixteen injected values follow buildContext and plugins. They must stay in the same
        // order as the MessagesNode constructor parameters.
        return new MessagesNode(buildContext, plugins, context, sessionCoroutineScope, room, analyticsService, messageComposerPresenterFactory, timelinePresenterFactory, presenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, mediaPlayer, permalinkParser, knockRequestsBannerRenderer, roomMemberModerationRenderer, eventContentValidationCache, emojiPickerRenderer, timelineController);
      }
      // AttachmentsPreviewNode reads a SyncOrchestrator$MetroFactory delegate.
      // appForegroundStateService, networkMonitor, dispatchers and analyticsService supply, in
      // that order, the presenter factory, media renderer, session id and enterprise service.
      case 25: {
        AttachmentsPreviewPresenter$Factory$Impl presenterFactory = (AttachmentsPreviewPresenter$Factory$Impl) (((SyncOrchestrator$MetroFactory) delegateFactory).appForegroundStateService.invoke());
        DefaultLocalMediaRenderer localMediaRenderer = (DefaultLocalMediaRenderer) (((SyncOrchestrator$MetroFactory) delegateFactory).networkMonitor.invoke());
        // As in case 23, the result is cast to UserId and unwrapped to its String value before it
        // is passed on.
        String sessionId = ((UserId) (((SyncOrchestrator$MetroFactory) delegateFactory).dispatchers.invoke())).value;
        DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) (((SyncOrchestrator$MetroFactory) delegateFactory).analyticsService.invoke());
        return new AttachmentsPreviewNode(buildContext, plugins, presenterFactory, localMediaRenderer, sessionId, enterpriseService);
      }
      // PinnedMessagesListNode takes seven dependencies, all from a
      // PreferencesFlowNode$MetroFactory delegate. Each of its entry point fields is cast to the
      // type at that constructor position.
      case 26: {
        PinnedMessagesListPresenter$Factory$Impl pinnedMessagesListPresenterFactory = (PinnedMessagesListPresenter$Factory$Impl) (((PreferencesFlowNode$MetroFactory) delegateFactory).lockScreenEntryPoint.invoke());
        DefaultActionListPresenter$Factory$Impl actionListPresenterFactory = (DefaultActionListPresenter$Factory$Impl) (((PreferencesFlowNode$MetroFactory) delegateFactory).notificationTroubleShootEntryPoint.invoke());
        TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) (((PreferencesFlowNode$MetroFactory) delegateFactory).pushHistoryEntryPoint.invoke());
        DefaultPermalinkParser permalinkParser = (DefaultPermalinkParser) (((PreferencesFlowNode$MetroFactory) delegateFactory).fileViewerEntryPoint.invoke());
        DefaultEmojiPickerRenderer emojiPickerRenderer = (DefaultEmojiPickerRenderer) (((PreferencesFlowNode$MetroFactory) delegateFactory).logoutEntryPoint.invoke());
        AndroidClipboardHelper clipboardHelper = (AndroidClipboardHelper) (((PreferencesFlowNode$MetroFactory) delegateFactory).openSourceLicensesEntryPoint.invoke());
        AndroidToastHelper toastHelper = (AndroidToastHelper) (((PreferencesFlowNode$MetroFactory) delegateFactory).accountDeactivationEntryPoint.invoke());
        // The seven values are passed in the order they were read. The clipboard and toast helpers
        // come last, after the emoji picker renderer.
        return new PinnedMessagesListNode(buildContext, plugins, pinnedMessagesListPresenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, permalinkParser, emojiPickerRenderer, clipboardHelper, toastHelper);
      }
      // ReportMessageNode reads the same LogoutNode$MetroFactory field as case 0 but casts it to
      // the report presenter factory. One delegate type thus serves several classIds.
      case 27: {
        ReportMessagePresenter$Factory$Impl presenterFactory = (ReportMessagePresenter$Factory$Impl) (((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        return new ReportMessageNode(buildContext, plugins, presenterFactory);
      }
      // Here the delegate is a ThreadedMessagesNode$MetroFactory whose twelve fields each hold a
      // Provider.
      case 28: {
        // This branch casts the delegate once into a local, instead of repeating the cast on every
        // line as the other branches do.
        ThreadedMessagesNode$MetroFactory factory = (ThreadedMessagesNode$MetroFactory) delegateFactory;
        // Each field is cast to Provider before invoke, so a field holding anything else throws
        // ClassCastException. Fields map to constructor arguments in the same order.
        JoinedRustRoom room = (JoinedRustRoom) (((Provider) factory.room).invoke());
        AnalyticsService analyticsService = (AnalyticsService) (((Provider) factory.analyticsService).invoke());
        MessageComposerPresenter$Factory$Impl messageComposerPresenterFactory = (MessageComposerPresenter$Factory$Impl) (((Provider) factory.messageComposerPresenterFactory).invoke());
        TimelinePresenter$Factory$Impl timelinePresenterFactory = (TimelinePresenter$Factory$Impl) (((Provider) factory.timelinePresenterFactory).invoke());
        MessagesPresenterFactoryImpl presenterFactory = (MessagesPresenterFactoryImpl) (((Provider) factory.presenterFactory).invoke());
        DefaultActionListPresenter$Factory$Impl actionListPresenterFactory = (DefaultActionListPresenter$Factory$Impl) (((Provider) factory.actionListPresenterFactory).invoke());
        TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) (((Provider) factory.timelineItemPresenterFactories).invoke());
        DefaultPermalinkParser permalinkParser = (DefaultPermalinkParser) (((Provider) factory.permalinkParser).invoke());
        DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) (((Provider) factory.appNavigationStateService).invoke());
        DefaultRoomMemberModerationRenderer roomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) (((Provider) factory.roomMemberModerationRenderer).invoke());
        DefaultEmojiPickerRenderer emojiPickerRenderer = (DefaultEmojiPickerRenderer) (((Provider) factory.emojiPickerRenderer).invoke());
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) (((Provider) factory.coroutineDispatchers).invoke());
        // Twelve dependencies follow buildContext and plugins. This node gets no Context and no
        // session scope, unlike MessagesNode in case 24.
        return new ThreadedMessagesNode(buildContext, plugins, room, analyticsService, messageComposerPresenterFactory, timelinePresenterFactory, presenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, permalinkParser, appNavigationStateService, roomMemberModerationRenderer, emojiPickerRenderer, coroutineDispatchers);
      }
      // Every classId not matched above lands here, including negative values and values above 28.
      // The delegate must then be a LogoutNode$MetroFactory or the cast throws.
      default: {
        // The presenterFactory result is cast to a ThreadsListPresenter and passed to
        // ThreadsListNode as a ready presenter.
        ThreadsListPresenter presenter = (ThreadsListPresenter) (((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke());
        return new ThreadsListNode(buildContext, plugins, presenter);
      }
    }
  }

  /**
   * Each static helper builds a new instance with a fixed classId and wraps it with
   * InstanceFactories.box_impl. The parameter type is the delegate that classId's branch casts to,
   * so a delegate passed through these helpers matches its branch.
   */
  public static final InstanceFactory createClassicFlowNode(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(13, delegateFactory));
  }

  /**
   * Pairs classId 14 with a LoggedInNode$MetroFactory, which makes create build a
   * LoginWithClassicNode.
   */
  public static final InstanceFactory createLoginWithClassicNode(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(14, delegateFactory));
  }

  /**
   * Pairs classId 15 with a LoggedInNode$MetroFactory, which makes create build a
   * MissingKeyBackupNode.
   */
  public static final InstanceFactory createMissingKeyBackupNode(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(15, delegateFactory));
  }

  /**
   * Pairs classId 16 with a LoggedInNode$MetroFactory, which makes create build a
   * ConfirmAccountProviderNode.
   */
  public static final InstanceFactory createConfirmAccountProviderNode(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(16, delegateFactory));
  }

  /**
   * Pairs classId 17 with a LoggedInNode$MetroFactory, which makes create build a
   * LoginPasswordNode.
   */
  public static final InstanceFactory createLoginPasswordNode(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(17, delegateFactory));
  }

  /**
   * Pairs classId 18 with a LoggedInNode$MetroFactory, which makes create build an OnBoardingNode.
   */
  public static final InstanceFactory createOnBoardingNode(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(18, delegateFactory));
  }

  /**
   * This create overload, and the two after it, differ only in parameter type. The compiler picks
   * one from the argument's declared type, giving classId 11, 12 or 10; here 11 yields a
   * QrCodeLoginFlowNode.
   */
  public static final InstanceFactory create(LoggedInAppScopeFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(11, delegateFactory));
  }

  /**
   * A LoggedInNode$MetroFactory passed here gets classId 12, so create builds a
   * ChooseAccountProviderNode. Passing the same delegate to createOnBoardingNode would give 18
   * instead.
   */
  public static final InstanceFactory create(LoggedInNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(12, delegateFactory));
  }

  /**
   * A RoomFlowNode$MetroFactory gets classId 10, the only branch that reads
   * RoomFlowNode$MetroFactory fields, and create builds a LoginFlowNode.
   */
  public static final InstanceFactory create(RoomFlowNode$MetroFactory delegateFactory) {
    return InstanceFactories.box_impl(new LogoutNodeAssistedFactory$Impl(10, delegateFactory));
  }
}
