/*
 * Builds Appyx Node instances for many screens from one class. An integer id fixed at construction
 * picks a branch in create. That branch casts the stored delegate to one factory type, invokes its
 * provider fields to get dependencies, and passes them with the BuildContext and plugin list to
 * the chosen node's constructor. The three static create overloads fix the id from the delegate's
 * type (20, 19 or 10) and hand the new instance to InstanceFactories.box_impl. Both fields are
 * final and set once, so instances carry no state that changes between builds.
 */
package io.element.android.features.preferences.impl.labs;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.LoggedInAppScopeFlowNode$MetroFactory;
import io.element.android.appnav.session.SyncOrchestrator$MetroFactory;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.deactivation.impl.DefaultAccountDeactivationEntryPoint;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint;
import io.element.android.features.logout.impl.LogoutNode$MetroFactory;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.messages.impl.timeline.DefaultTimelineSampleRenderer;
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter$Factory$Impl;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryFlowNode;
import io.element.android.features.poll.impl.history.PollHistoryNode;
import io.element.android.features.poll.impl.history.PollHistoryPresenter;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.preferences.impl.PreferencesFlowNode$MetroFactory;
import io.element.android.features.preferences.impl.about.AboutNode;
import io.element.android.features.preferences.impl.about.AboutPresenter;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersPresenter;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter$Factory$Impl;
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.location.LocationSettingsNode;
import io.element.android.features.preferences.impl.location.LocationSettingsPresenter;
import io.element.android.features.preferences.impl.media.MediaSettingsNode;
import io.element.android.features.preferences.impl.media.MediaSettingsPresenter;
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeNode;
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizePresenter;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyPresenter;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter$Factory$Impl;
import io.element.android.features.preferences.impl.root.PreferencesRootNode;
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter$Factory$Impl;
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode;
import io.element.android.features.rageshake.impl.bugreport.BugReportNode;
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter$Factory$Impl;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter$Factory$Impl;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsPresenter;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode;
import io.element.android.features.roomaliasresolver.impl.di.RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode$MetroFactory;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter$Factory$Impl;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.share.impl.ShareNode$MetroFactory;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.features.viewfolder.impl.DefaultViewFolderEntryPoint;
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper;
import io.element.android.libraries.androidutils.toast.AndroidToastHelper;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.InstanceFactories;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.mediaviewer.impl.fileviewer.DefaultFileViewerEntryPoint;
import io.element.android.libraries.troubleshoot.impl.DefaultNotificationTroubleShootEntryPoint;
import io.element.android.libraries.troubleshoot.impl.history.DefaultPushHistoryEntryPoint;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.x.di.DefaultRoomGraphFactory;

import java.util.List;

/**
 * Implements AssistedNodeFactory as one dispatcher for 29 numbered node types plus a fallback.
 * Which node comes out depends only on classId, and the delegate must be exactly the factory type
 * that the chosen branch casts to.
 */
public final class LabsNodeAssistedFactory$Impl implements AssistedNodeFactory {
    // Selects which node this shared factory builds.
    public final int classId;
    /**
     * Typed as Object because its concrete type varies with classId. create casts it to one of
     * LogoutNode$MetroFactory, ShareNode$MetroFactory, LoggedInAppScopeFlowNode$MetroFactory,
     * PreferencesFlowNode$MetroFactory, RoomDetailsFlowNode$MetroFactory or
     * SyncOrchestrator$MetroFactory. A mismatch shows up only at build time, as a
     * ClassCastException.
     */
    public final Object delegateFactory;

    /**
     * Stores both values without any check. An id outside 0 to 28 is accepted and later reaches
     * the default branch, and a delegate of the wrong type fails only when create runs. The static
     * creators at the end pair each id with its delegate type.
     */
    public LabsNodeAssistedFactory$Impl(final int classId, final Object delegateFactory) {
        this.classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Builds a new node on every call. The delegate's providers are invoked inside the branch, so
     * dependencies are fetched at build time rather than when this factory is made. buildContext
     * and plugins are passed through unchanged as the first two constructor arguments in every
     * branch.
     */
    @Override
    public final Node create(final BuildContext buildContext, final List plugins) {
        // Dispatches on the fixed id. Cases 0 to 28 are explicit, and any other int, negatives
        // included, takes the default branch. For example, classId 10 lands in case 10 and yields
        // an AppDeveloperSettingsNode.
        switch (this.classId) {
            // Single-provider shape used by 20 of the 29 numbered cases. It casts the delegate to
            // LogoutNode$MetroFactory, invokes its presenterFactory provider and casts the result
            // to what the node's constructor takes, here a LabsPresenter.
            case 0: {
                // Steps run left to right: delegate cast, invoke, result cast. A failure in either
                // cast throws ClassCastException before any node is constructed.
                final LabsPresenter presenter = (LabsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new LabsNode(buildContext, plugins, presenter);
            }
            // Two providers from ShareNode$MetroFactory. presenterFactory supplies the clipboard
            // helper and roomSelectEntryPoint supplies the toast helper. The casts, not the field
            // names, decide what each provider has to return.
            case 1: {
                final ShareNode$MetroFactory factory = (ShareNode$MetroFactory)this.delegateFactory;
                final AndroidClipboardHelper clipboardHelper = (AndroidClipboardHelper)factory.presenterFactory.invoke();
                final AndroidToastHelper toastHelper = (AndroidToastHelper)factory.roomSelectEntryPoint.invoke();
                return new EventDebugInfoNode(buildContext, plugins, clipboardHelper, toastHelper);
            }
            // LoggedInAppScopeFlowNode$MetroFactory shape. sessionGraphFactory yields the
            // CreatePollPresenter$Factory$Impl and imageLoaderHolder yields the AnalyticsService.
            // They are invoked in the order the constructor takes them.
            case 2: {
                final LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory)this.delegateFactory;
                final CreatePollPresenter$Factory$Impl presenterFactory = (CreatePollPresenter$Factory$Impl)factory.sessionGraphFactory.invoke();
                final AnalyticsService analyticsService = (AnalyticsService)factory.imageLoaderHolder.invoke();
                return new CreatePollNode(buildContext, plugins, presenterFactory, analyticsService);
            }
            // The single provider must produce a DefaultCreatePollEntryPoint, not a presenter,
            // because PollHistoryFlowNode takes that entry point as its third argument.
            case 3: {
                final DefaultCreatePollEntryPoint entryPoint = (DefaultCreatePollEntryPoint)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new PollHistoryFlowNode(buildContext, plugins, entryPoint);
            }
            // Same single-provider shape as case 0, with the provider yielding the
            // PollHistoryPresenter for PollHistoryNode.
            case 4: {
                final PollHistoryPresenter presenter = (PollHistoryPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new PollHistoryNode(buildContext, plugins, presenter);
            }
            // The only branch that uses PreferencesFlowNode$MetroFactory. Its seven provider
            // fields match their argument names and are invoked one after another in constructor
            // order, lock screen first and account deactivation last.
            case 5: {
                final PreferencesFlowNode$MetroFactory factory = (PreferencesFlowNode$MetroFactory)this.delegateFactory;
                final DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint)factory.lockScreenEntryPoint.invoke();
                final DefaultNotificationTroubleShootEntryPoint notificationTroubleShootEntryPoint = (DefaultNotificationTroubleShootEntryPoint)factory.notificationTroubleShootEntryPoint.invoke();
                final DefaultPushHistoryEntryPoint pushHistoryEntryPoint = (DefaultPushHistoryEntryPoint)factory.pushHistoryEntryPoint.invoke();
                final DefaultFileViewerEntryPoint fileViewerEntryPoint = (DefaultFileViewerEntryPoint)factory.fileViewerEntryPoint.invoke();
                final DefaultLogoutEntryPoint logoutEntryPoint = (DefaultLogoutEntryPoint)factory.logoutEntryPoint.invoke();
                final DefaultOpenSourcesLicensesEntryPoint openSourceLicensesEntryPoint = (DefaultOpenSourcesLicensesEntryPoint)factory.openSourceLicensesEntryPoint.invoke();
                final DefaultAccountDeactivationEntryPoint accountDeactivationEntryPoint = (DefaultAccountDeactivationEntryPoint)factory.accountDeactivationEntryPoint.invoke();
                return new PreferencesFlowNode(buildContext, plugins, lockScreenEntryPoint, notificationTroubleShootEntryPoint, pushHistoryEntryPoint, fileViewerEntryPoint, logoutEntryPoint, openSourceLicensesEntryPoint, accountDeactivationEntryPoint);
            }
            // Cases 6, 7 and 8 repeat the single-provider shape. Each yields the presenter its
            // node's constructor takes: AboutPresenter, AnalyticsSettingsPresenter and
            // BlockedUsersPresenter.
            case 6: {
                final AboutPresenter presenter = (AboutPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new AboutNode(buildContext, plugins, presenter);
            }
            case 7: {
                final AnalyticsSettingsPresenter presenter = (AnalyticsSettingsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new AnalyticsSettingsNode(buildContext, plugins, presenter);
            }
            case 8: {
                final BlockedUsersPresenter presenter = (BlockedUsersPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new BlockedUsersNode(buildContext, plugins, presenter);
            }
            // Same two-provider shape as case 2, but with different results. sessionGraphFactory
            // must yield the developer-settings presenter factory and imageLoaderHolder a
            // NoopExtraDeveloperOptionsRenderer.
            case 9: {
                final LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory)this.delegateFactory;
                final DeveloperSettingsPresenter$Factory$Impl presenterFactory = (DeveloperSettingsPresenter$Factory$Impl)factory.sessionGraphFactory.invoke();
                final NoopExtraDeveloperOptionsRenderer renderer = (NoopExtraDeveloperOptionsRenderer)factory.imageLoaderHolder.invoke();
                return new DeveloperSettingsNode(buildContext, plugins, presenterFactory, renderer);
            }
            // Reached through the ShareNode$MetroFactory creator, which fixes id 10.
            // presenterFactory yields the AppDeveloperSettingsPresenter and roomSelectEntryPoint
            // yields the same renderer type that case 9 uses.
            case 10: {
                final ShareNode$MetroFactory factory = (ShareNode$MetroFactory)this.delegateFactory;
                final AppDeveloperSettingsPresenter presenter = (AppDeveloperSettingsPresenter)factory.presenterFactory.invoke();
                final NoopExtraDeveloperOptionsRenderer renderer = (NoopExtraDeveloperOptionsRenderer)factory.roomSelectEntryPoint.invoke();
                return new AppDeveloperSettingsNode(buildContext, plugins, presenter, renderer);
            }
            // Cases 11 and 12 follow the single-provider shape, yielding LocationSettingsPresenter
            // and MediaSettingsPresenter respectively.
            case 11: {
                final LocationSettingsPresenter presenter = (LocationSettingsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new LocationSettingsNode(buildContext, plugins, presenter);
            }
            case 12: {
                final MediaSettingsPresenter presenter = (MediaSettingsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new MediaSettingsNode(buildContext, plugins, presenter);
            }
            // Third LoggedInAppScopeFlowNode$MetroFactory branch, supplying a
            // MessageTextSizePresenter and a DefaultTimelineSampleRenderer in that order.
            case 13: {
                final LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory)this.delegateFactory;
                final MessageTextSizePresenter presenter = (MessageTextSizePresenter)factory.sessionGraphFactory.invoke();
                final DefaultTimelineSampleRenderer renderer = (DefaultTimelineSampleRenderer)factory.imageLoaderHolder.invoke();
                return new MessageTextSizeNode(buildContext, plugins, presenter, renderer);
            }
            // Cases 14 and 15 are plain single-provider branches, each passing one presenter to
            // its node.
            case 14: {
                final ModerationAndSafetyPresenter presenter = (ModerationAndSafetyPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new ModerationAndSafetyNode(buildContext, plugins, presenter);
            }
            case 15: {
                final NotificationSettingsPresenter presenter = (NotificationSettingsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new NotificationSettingsNode(buildContext, plugins, presenter);
            }
            // Here the provider yields a presenter factory instead of a presenter, and the node
            // receives that factory. Cases 18, 21, 24 and 27 pass a presenter factory the same
            // way.
            case 16: {
                final EditDefaultNotificationSettingPresenter$Factory$Impl presenterFactory = (EditDefaultNotificationSettingPresenter$Factory$Impl)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new EditDefaultNotificationSettingNode(buildContext, plugins, presenterFactory);
            }
            // Last ShareNode$MetroFactory branch. presenterFactory supplies the
            // PreferencesRootPresenter and roomSelectEntryPoint supplies a
            // DefaultEmojiPickerRenderer.
            case 17: {
                final ShareNode$MetroFactory factory = (ShareNode$MetroFactory)this.delegateFactory;
                final PreferencesRootPresenter presenter = (PreferencesRootPresenter)factory.presenterFactory.invoke();
                final DefaultEmojiPickerRenderer renderer = (DefaultEmojiPickerRenderer)factory.roomSelectEntryPoint.invoke();
                return new PreferencesRootNode(buildContext, plugins, presenter, renderer);
            }
            case 18: {
                final EditUserProfilePresenter$Factory$Impl presenterFactory = (EditUserProfilePresenter$Factory$Impl)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new EditUserProfileNode(buildContext, plugins, presenterFactory);
            }
            // Reached through the LogoutNode$MetroFactory creator, which fixes id 19. Its single
            // provider must yield a DefaultViewFolderEntryPoint, which BugReportFlowNode takes
            // after the plugin list.
            case 19: {
                final DefaultViewFolderEntryPoint entryPoint = (DefaultViewFolderEntryPoint)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new BugReportFlowNode(buildContext, plugins, entryPoint);
            }
            // Reached through the LoggedInAppScopeFlowNode$MetroFactory creator, which fixes id
            // 20. sessionGraphFactory yields the BugReportPresenter and imageLoaderHolder yields
            // the DefaultBugReporter.
            case 20: {
                final LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory)this.delegateFactory;
                final BugReportPresenter presenter = (BugReportPresenter)factory.sessionGraphFactory.invoke();
                final DefaultBugReporter reporter = (DefaultBugReporter)factory.imageLoaderHolder.invoke();
                return new BugReportNode(buildContext, plugins, presenter, reporter);
            }
            case 21: {
                final ReportRoomPresenter$Factory$Impl presenterFactory = (ReportRoomPresenter$Factory$Impl)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new ReportRoomNode(buildContext, plugins, presenterFactory);
            }
            // The provider yields a JoinedRustRoom, so this flow node receives a room object
            // directly rather than a presenter or entry point.
            case 22: {
                final JoinedRustRoom room = (JoinedRustRoom)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new RolesAndPermissionsFlowNode(buildContext, plugins, room);
            }
            // Cases 23 and 26 are single-provider branches that pass one presenter each.
            case 23: {
                final ChangeRoomPermissionsPresenter presenter = (ChangeRoomPermissionsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new ChangeRoomPermissionsNode(buildContext, plugins, presenter);
            }
            case 24: {
                final ChangeRolesPresenter$Factory$Impl presenterFactory = (ChangeRolesPresenter$Factory$Impl)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new ChangeRolesNode(buildContext, plugins, presenterFactory);
            }
            // The provider yields a DefaultRoomGraphFactory, passed unchanged as the node's only
            // extra argument.
            case 25: {
                final DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new ChangeRoomMemberRolesRootNode(buildContext, plugins, roomGraphFactory);
            }
            case 26: {
                final RolesAndPermissionsPresenter presenter = (RolesAndPermissionsPresenter)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new RolesAndPermissionsNode(buildContext, plugins, presenter);
            }
            case 27: {
                final RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1 presenterFactory = (RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1)((LogoutNode$MetroFactory)this.delegateFactory).presenterFactory.invoke();
                return new RoomAliasResolverNode(buildContext, plugins, presenterFactory);
            }
            // Largest branch, with fourteen providers read from RoomDetailsFlowNode$MetroFactory.
            // Every field name here matches its argument, and they are invoked in the same order
            // RoomDetailsFlowNode's constructor receives them. room must yield a JoinedRustRoom
            // and analyticsService an AnalyticsService.
            case 28: {
                final RoomDetailsFlowNode$MetroFactory factory = (RoomDetailsFlowNode$MetroFactory)this.delegateFactory;
                final DefaultPollHistoryEntryPoint pollHistoryEntryPoint = (DefaultPollHistoryEntryPoint)factory.pollHistoryEntryPoint.invoke();
                final DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint)factory.elementCallEntryPoint.invoke();
                // The room is fetched third, after the poll history and call entry points, so any
                // work that provider does happens only after those two have been invoked.
                final JoinedRustRoom room = (JoinedRustRoom)factory.room.invoke();
                final AnalyticsService analyticsService = (AnalyticsService)factory.analyticsService.invoke();
                final DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint)factory.messagesEntryPoint.invoke();
                final DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint)factory.knockRequestsListEntryPoint.invoke();
                final DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint)factory.mediaViewerEntryPoint.invoke();
                final DefaultMediaGalleryEntryPoint mediaGalleryEntryPoint = (DefaultMediaGalleryEntryPoint)factory.mediaGalleryEntryPoint.invoke();
                final DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint)factory.outgoingVerificationEntryPoint.invoke();
                final DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint)factory.reportRoomEntryPoint.invoke();
                final DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint)factory.changeRoomMemberRolesEntryPoint.invoke();
                final DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint)factory.rolesAndPermissionsEntryPoint.invoke();
                final DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint)factory.securityAndPrivacyEntryPoint.invoke();
                final DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint)factory.roomDetailsEditEntryPoint.invoke();
                // All fourteen locals are evaluated before the constructor call, so a failing cast
                // in any of them means no node is built and the earlier provider results are
                // simply dropped.
                return new RoomDetailsFlowNode(buildContext, plugins, pollHistoryEntryPoint, elementCallEntryPoint, room, analyticsService, messagesEntryPoint, knockRequestsListEntryPoint, mediaViewerEntryPoint, mediaGalleryEntryPoint, outgoingVerificationEntryPoint, reportRoomEntryPoint, changeRoomMemberRolesEntryPoint, rolesAndPermissionsEntryPoint, securityAndPrivacyEntryPoint, roomDetailsEditEntryPoint);
            }
            // Fallback for every id outside 0 to 28. It expects a SyncOrchestrator$MetroFactory
            // and builds a RoomDetailsNode. For classId 29 or -1, the delegate must be that type,
            // or the cast throws ClassCastException.
            default: {
                final SyncOrchestrator$MetroFactory factory = (SyncOrchestrator$MetroFactory)this.delegateFactory;
                // Field names and result types differ here. appForegroundStateService yields the
                // presenter factory, networkMonitor the BaseRoom, dispatchers the AnalyticsService
                // and analyticsService the leave-room renderer. They are invoked in that order.
                final RoomDetailsPresenter$Factory$Impl presenterFactory = (RoomDetailsPresenter$Factory$Impl)factory.appForegroundStateService.invoke();
                final BaseRoom room = (BaseRoom)factory.networkMonitor.invoke();
                final AnalyticsService analyticsService = (AnalyticsService)factory.dispatchers.invoke();
                final InternalLeaveRoomRenderer leaveRoomRenderer = (InternalLeaveRoomRenderer)factory.analyticsService.invoke();
                return new RoomDetailsNode(buildContext, plugins, presenterFactory, room, analyticsService, leaveRoomRenderer);
            }
        }
    }

    /**
     * Pairs id 20 with a LoggedInAppScopeFlowNode$MetroFactory, matching the cast in case 20. A
     * later create on this instance therefore builds a BugReportNode from sessionGraphFactory and
     * imageLoaderHolder.
     */
    public static final InstanceFactory create(final LoggedInAppScopeFlowNode$MetroFactory factory) {
        // The id literal must stay equal to the case number whose cast matches this parameter
        // type. box_impl receives the new instance and its result is what the caller gets as an
        // InstanceFactory.
        return InstanceFactories.box_impl(new LabsNodeAssistedFactory$Impl(20, factory));
    }

    /**
     * Pairs id 19 with a LogoutNode$MetroFactory. A later create therefore reads only
     * presenterFactory and builds a BugReportFlowNode around the DefaultViewFolderEntryPoint it
     * yields.
     */
    public static final InstanceFactory create(final LogoutNode$MetroFactory factory) {
        // Id 19 is one of the twenty numbered cases that cast to LogoutNode$MetroFactory, so this
        // delegate type passes the cast in that branch.
        return InstanceFactories.box_impl(new LabsNodeAssistedFactory$Impl(19, factory));
    }

    /**
     * Pairs id 10 with a ShareNode$MetroFactory. A later create therefore reads presenterFactory
     * and roomSelectEntryPoint and builds an AppDeveloperSettingsNode.
     */
    public static final InstanceFactory create(final ShareNode$MetroFactory factory) {
        // Case 10 is one of three numbered cases that cast to ShareNode$MetroFactory, so this
        // delegate type passes the cast in that branch.
        return InstanceFactories.box_impl(new LabsNodeAssistedFactory$Impl(10, factory));
    }
}
