/*
 * Builds Appyx nodes for many unrelated screens through one AssistedNodeFactory type: each static
 * create method pairs a fixed integer id with a generated factory object and wraps the pair with
 * InstanceFactories.box_impl. When the node is needed, create(BuildContext, List) switches on that
 * id, casts the stored delegate to the factory type the branch expects, invokes that factory's
 * providers in order, and passes the results to the node constructor. The build context and plugin
 * list go to every node unchanged, and only the SecureBackupSetupNode branch inspects the list.
 * The id and delegate are final, so a given instance always builds the same kind of node.
 */
package io.element.android.features.share.impl;


import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.LoggedInAppScopeFlowNode$MetroFactory;
import io.element.android.appnav.session.SyncOrchestrator$MetroFactory;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.ftue.impl.FtueFlowNode$MetroFactory;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter$Factory$Impl;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom$MetroFactory;
import io.element.android.features.logout.impl.LogoutNode$MetroFactory;
import io.element.android.features.migration.impl.MigrationPresenter;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListPresenter;
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter$Factory$Impl;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryPresenter;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securebackup.impl.DefaultSecureBackupSetupEntryPoint;
import io.element.android.features.securebackup.impl.SecureBackupFlowNode;
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyNode;
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyPresenter;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisablePresenter;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyPresenter;
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyNode;
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyPresenter$Factory$Impl;
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowManager;
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode;
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode;
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode;
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootPresenter;
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode;
import io.element.android.features.securebackup.impl.root.SecureBackupRootPresenter;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode$Inputs;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter$Factory$Impl;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter$Factory$Impl;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesPresenter;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter$Factory$Impl;
import io.element.android.features.signedout.impl.SignedOutFlowNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutNode$MetroFactory;
import io.element.android.features.signedout.impl.SignedOutPresenter$Factory$Impl;
import io.element.android.features.space.impl.SpaceFlowNode;
import io.element.android.features.space.impl.SpaceFlowNode$MetroFactory;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter;
import io.element.android.features.space.impl.di.SpaceFlowGraph$Factory;
import io.element.android.features.space.impl.leave.LeaveSpaceNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter$Factory$Impl;
import io.element.android.features.space.impl.root.SpaceNode;
import io.element.android.features.space.impl.root.SpaceNode$MetroFactory;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter$MetroFactory;
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode;
import io.element.android.features.space.impl.settings.SpaceSettingsNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.InstanceFactories;
import io.element.android.libraries.architecture.NodeInputs;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput2;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.libraries.slashcommands.impl.CommandExecutor$MetroFactory;
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter$MetroFactory;
import io.element.android.services.analytics.api.AnalyticsService;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

// Merged assisted node factory; classId selects which node is built from delegateFactory.
public final class ShareNodeAssistedFactory$Impl implements AssistedNodeFactory {
    /**
     * Selects the branch in create. The static methods here set 0, 21, 22, 24, 25, 26, 27 or 28,
     * but the public constructor accepts any int, and any value without its own case falls through
     * to the default branch.
     */
    public final int classId;
    /**
     * Typed Object because its real type depends on classId. Nothing is checked at construction,
     * so a delegate that does not match its id only fails later, with a ClassCastException from
     * the branch's cast when create runs.
     */
    public final Object delegateFactory;

    /**
     * Stores both values without validation. Pairing a correct id with a correct delegate is up to
     * the caller, and the static create methods below do this pairing.
     */
    public ShareNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
        this.classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Sets id 21, which reads the delegate's presenterFactory provider as a DatabaseSessionStore
     * and builds SignedOutFlowNode. The create overload for the same factory type sets 22 instead,
     * which reads that same field as a SignedOutPresenter factory.
     */
    public static final InstanceFactory create$1(SignedOutNode$MetroFactory factory) {
        // The delegate is not read here. Its providers are invoked only when create(BuildContext,
        // List) runs, so each call to create invokes them again.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(21, factory));
    }

    /**
     * Every branch follows the same steps: cast the delegate, invoke its providers top to bottom,
     * cast each result, then call the node constructor. If any cast throws, the providers after it
     * are never invoked and no node is built.
     */
    @Override
    public final Node create(BuildContext buildContext, List list) {
        // Read once into a local so that every branch casts the same reference.
        Object delegateFactory = this.delegateFactory;
        switch (this.classId) {
            // Id 0 is the one the ShareNode$MetroFactory overload of create sets. The presenter
            // factory is invoked before the room select entry point, and both go to ShareNode
            // along with the unchanged list.
            case 0: {
                ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
                SharePresenter$Factory$Impl presenterFactory = (SharePresenter$Factory$Impl) factory.presenterFactory.invoke();
                DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory.roomSelectEntryPoint.invoke();
                return new ShareNode(buildContext, list, presenterFactory, roomSelectEntryPoint);
            }
            // The four SyncOrchestrator$MetroFactory fields act as positional slots. Whatever the
            // first field yields is cast to AnalyticsService, the second to the invite renderer,
            // the third to the room, and the fourth to the invite presenter factory. Changing this
            // order or the node's parameter order moves dependencies between slots.
            case 1: {
                SyncOrchestrator$MetroFactory factory = (SyncOrchestrator$MetroFactory) delegateFactory;
                AnalyticsService analyticsService = (AnalyticsService) factory.appForegroundStateService.invoke();
                DefaultInvitePeopleRenderer renderer = (DefaultInvitePeopleRenderer) factory.networkMonitor.invoke();
                JoinedRustRoom room = (JoinedRustRoom) factory.dispatchers.invoke();
                DefaultInvitePeoplePresenter$Factory$Impl presenterFactory = (DefaultInvitePeoplePresenter$Factory$Impl) factory.analyticsService.invoke();
                return new RoomInviteMembersNode(buildContext, list, analyticsService, renderer, room, presenterFactory);
            }
            // Ids 2, 3, 12 and 27 all read the same three FtueFlowNode$MetroFactory fields
            // (defaultFtueService, analyticsEntryPoint, lockScreenEntryPoint), each with its own
            // casts. What each field must hold therefore depends on which id the instance was
            // built with.
            case 2: {
                FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
                RoomMemberListPresenter presenter = (RoomMemberListPresenter) factory.defaultFtueService.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.analyticsEntryPoint.invoke();
                DefaultRoomMemberModerationRenderer renderer = (DefaultRoomMemberModerationRenderer) factory.lockScreenEntryPoint.invoke();
                return new RoomMemberListNode(buildContext, list, presenter, analyticsService, renderer);
            }
            // Uses the same three slots as id 2, with different types: the analytics service comes
            // first, then the permalink builder, then the member details presenter factory.
            case 3: {
                FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
                AnalyticsService analyticsService = (AnalyticsService) factory.defaultFtueService.invoke();
                PermalinkBuilder permalinkBuilder = (PermalinkBuilder) factory.analyticsEntryPoint.invoke();
                RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1 presenterFactory = (RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1) factory.lockScreenEntryPoint.invoke();
                return new RoomMemberDetailsNode(buildContext, list, analyticsService, permalinkBuilder, presenterFactory);
            }
            // Ids 4 and 5 reuse the ShareNode$MetroFactory slots from id 0. Here the
            // roomSelectEntryPoint field must yield an AnalyticsService, and the presenterFactory
            // field yields the notification settings presenter factory.
            case 4: {
                ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
                RoomNotificationSettingsPresenter$Factory$Impl presenterFactory = (RoomNotificationSettingsPresenter$Factory$Impl) factory.presenterFactory.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
                return new RoomNotificationSettingsNode(buildContext, list, presenterFactory, analyticsService);
            }
            // Same two slots as id 4. The first is cast to a ready RoomDetailsEditPresenter rather
            // than to a factory.
            case 5: {
                ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
                RoomDetailsEditPresenter presenter = (RoomDetailsEditPresenter) factory.presenterFactory.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
                return new RoomDetailsEditNode(buildContext, list, presenter, analyticsService);
            }
            // Ids 6 to 10 each read only the single presenterFactory provider of a
            // LogoutNode$MetroFactory. Only the cast and the node built differ between them.
            case 6: {
                RoomDirectoryPresenter presenter = (RoomDirectoryPresenter) ((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new RoomDirectoryNode(buildContext, list, presenter);
            }
            case 7: {
                // For id 7 the slot yields an entry point rather than a presenter, and
                // SecureBackupFlowNode receives it directly.
                DefaultSecureBackupSetupEntryPoint entryPoint = (DefaultSecureBackupSetupEntryPoint) ((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecureBackupFlowNode(buildContext, list, entryPoint);
            }
            case 8: {
                SecureBackupCheckKeyPresenter presenter = (SecureBackupCheckKeyPresenter) ((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecureBackupCheckKeyNode(buildContext, list, presenter);
            }
            case 9: {
                SecureBackupDisablePresenter presenter = (SecureBackupDisablePresenter) ((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecureBackupDisableNode(buildContext, list, presenter);
            }
            case 10: {
                SecureBackupEnterRecoveryKeyPresenter presenter = (SecureBackupEnterRecoveryKeyPresenter) ((LogoutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecureBackupEnterRecoveryKeyNode(buildContext, list, presenter);
            }
            // Ids 11, 13 to 15, 17 to 22 and the default branch all read the single
            // presenterFactory slot of a SignedOutNode$MetroFactory. Each casts it to whatever the
            // target node takes.
            case 11: {
                SecureBackupGenerateKeyPresenter$Factory$Impl presenterFactory = (SecureBackupGenerateKeyPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecureBackupGenerateKeyNode(buildContext, list, presenterFactory);
            }
            case 12: {
                // Reads the three FTUE slots as the reset identity flow manager, a coroutine scope
                // and the enterprise service, in that order.
                FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
                ResetIdentityFlowManager flowManager = (ResetIdentityFlowManager) factory.defaultFtueService.invoke();
                CoroutineScope coroutineScope = (CoroutineScope) factory.analyticsEntryPoint.invoke();
                DefaultSessionEnterpriseService enterpriseService = (DefaultSessionEnterpriseService) factory.lockScreenEntryPoint.invoke();
                return new ResetIdentityFlowNode(buildContext, list, flowManager, coroutineScope, enterpriseService);
            }
            case 13: {
                // For id 13 the slot must yield CoroutineDispatchers, the only dependency
                // ResetIdentityPasswordNode receives here.
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new ResetIdentityPasswordNode(buildContext, list, dispatchers);
            }
            case 14: {
                ResetIdentityRootPresenter presenter = (ResetIdentityRootPresenter) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new ResetIdentityRootNode(buildContext, list, presenter);
            }
            case 15: {
                SecureBackupRootPresenter presenter = (SecureBackupRootPresenter) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecureBackupRootNode(buildContext, list, presenter);
            }
            case 16: {
                // Two providers come from the LoggedInAppScopeFlowNode$MetroFactory fields
                // sessionGraphFactory and imageLoaderHolder. They are cast to the setup presenter
                // factory and the snackbar dispatcher.
                LoggedInAppScopeFlowNode$MetroFactory factory = (LoggedInAppScopeFlowNode$MetroFactory) delegateFactory;
                // Both providers are invoked before the inputs lookup, so their side effects
                // happen even when that lookup throws.
                SecureBackupSetupPresenter$Factory$Impl presenterFactory = (SecureBackupSetupPresenter$Factory$Impl) factory.sessionGraphFactory.invoke();
                SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.imageLoaderHolder.invoke();
                // The setup node needs its inputs plugin.
                Object inputsPlugin = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(list, SecureBackupSetupNode$Inputs.class));
                // A list without a SecureBackupSetupNode$Inputs plugin fails here with
                // IllegalArgumentException.
                if (inputsPlugin == null) {
                    // An empty list reaches this point as well, because filterIsInstance then
                    // yields an empty list and firstOrNull yields null.
                    throw new IllegalArgumentException("Make sure to actually pass NodeInputs plugin to your node");
                }
                // For a list of [otherPlugin, inputsA, inputsB], filterIsInstance keeps [inputsA,
                // inputsB] and firstOrNull returns inputsA, so the first matching plugin wins and
                // the rest are ignored. The full list, including the inputs, still goes to the
                // node.
                NodeInputs inputs = (NodeInputs) inputsPlugin;
                return new SecureBackupSetupNode(buildContext, list, presenterFactory, snackbarDispatcher, inputs);
            }
            case 17: {
                // For id 17 the slot yields the joined room itself, which
                // SecurityAndPrivacyFlowNode takes as its only dependency.
                JoinedRustRoom room = (JoinedRustRoom) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecurityAndPrivacyFlowNode(buildContext, list, room);
            }
            case 18: {
                EditRoomAddressPresenter$Factory$Impl presenterFactory = (EditRoomAddressPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new EditRoomAddressNode(buildContext, list, presenterFactory);
            }
            case 19: {
                ManageAuthorizedSpacesPresenter presenter = (ManageAuthorizedSpacesPresenter) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new ManageAuthorizedSpacesNode(buildContext, list, presenter);
            }
            case 20: {
                SecurityAndPrivacyPresenter$Factory$Impl presenterFactory = (SecurityAndPrivacyPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SecurityAndPrivacyNode(buildContext, list, presenterFactory);
            }
            case 21: {
                // Reached through create$1 with a SignedOutNode$MetroFactory. The slot is read as
                // the session store.
                DatabaseSessionStore sessionStore = (DatabaseSessionStore) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SignedOutFlowNode(buildContext, list, sessionStore);
            }
            case 22: {
                SignedOutPresenter$Factory$Impl presenterFactory = (SignedOutPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new SignedOutNode(buildContext, list, presenterFactory);
            }
            case 23: {
                // The only branch where every field name matches its constructor argument. The six
                // providers are invoked in the node's parameter order, from the room to the
                // session coroutine scope.
                SpaceFlowNode$MetroFactory factory = (SpaceFlowNode$MetroFactory) delegateFactory;
                JoinedRustRoom room = (JoinedRustRoom) factory.room.invoke();
                RustSpaceService spaceService = (RustSpaceService) factory.spaceService.invoke();
                SpaceFlowGraph$Factory graphFactory = (SpaceFlowGraph$Factory) factory.graphFactory.invoke();
                DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) factory.createRoomEntryPoint.invoke();
                DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) factory.changeRoomMemberRolesEntryPoint.invoke();
                CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
                return new SpaceFlowNode(buildContext, list, room, spaceService, graphFactory, createRoomEntryPoint, changeRoomMemberRolesEntryPoint, sessionCoroutineScope);
            }
            case 24: {
                // The provider field must hold a CommandExecutor$MetroFactory for id 24. Id 28 reads
                // the same field but casts it to DefaultKnockRoom$MetroFactory, so the same
                // merged factory type carries different contents per id.
                AddRoomToSpacePresenter presenter = (AddRoomToSpacePresenter) ((CommandExecutor$MetroFactory) ((TroubleshootNotificationsPresenter$MetroFactory) delegateFactory).provider).invoke();
                // The list is passed through without inspection, as in every branch except id 16.
                return new AddRoomToSpaceNode(buildContext, list, presenter);
            }
            case 25: {
                // Reached only through the DefaultDateFormatterInput2 overload of create, which
                // sets 25.
                DefaultDateFormatterInput2 factory = (DefaultDateFormatterInput2) delegateFactory;
                // Each field read here must hold an InstanceFactory, or the cast throws before
                // invoke is reached. Id 26 mixes three cast types instead. The field names describe
                // the date formatter input's values; here the slots hold LeaveSpaceNode's providers.
                RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) factory.stringProvider).invoke();
                JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) factory.localDateTimeProvider).invoke();
                LeaveSpacePresenter$Factory$Impl presenterFactory = (LeaveSpacePresenter$Factory$Impl) ((InstanceFactory) factory.dateFormatters).invoke();
                return new LeaveSpaceNode(buildContext, list, client, room, presenterFactory);
            }
            case 26: {
                SpaceNode$MetroFactory factory = (SpaceNode$MetroFactory) delegateFactory;
                // The four fields are invoked in the node's parameter order: the presenter, the
                // client, the space room list, then the accept/decline invite view.
                SpacePresenter presenter = (SpacePresenter) ((SpacePresenter$MetroFactory) factory.presenter).invoke();
                RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) factory.matrixClient).invoke();
                RustSpaceRoomList spaceRoomList = (RustSpaceRoomList) ((InstanceFactory) factory.spaceRoomList).invoke();
                DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory.acceptDeclineInviteView).invoke();
                return new SpaceNode(buildContext, list, presenter, client, spaceRoomList, acceptDeclineInviteView);
            }
            case 27: {
                // Id 27 is what the FtueFlowNode$MetroFactory overload of create sets. Its three
                // slots yield the three settings entry points in the order SpaceSettingsFlowNode
                // takes them.
                FtueFlowNode$MetroFactory factory = (FtueFlowNode$MetroFactory) delegateFactory;
                DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) factory.defaultFtueService.invoke();
                DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) factory.analyticsEntryPoint.invoke();
                DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) factory.lockScreenEntryPoint.invoke();
                return new SpaceSettingsFlowNode(buildContext, list, securityAndPrivacyEntryPoint, rolesAndPermissionsEntryPoint, roomDetailsEditEntryPoint);
            }
            case 28: {
                // Paired with create$1 over the same factory type, which sets id 28. create(...) sets 24
                // and leads to the branch above.
                MigrationPresenter presenter = (MigrationPresenter) ((DefaultKnockRoom$MetroFactory) ((TroubleshootNotificationsPresenter$MetroFactory) delegateFactory).provider).invoke();
                // SpaceSettingsNode receives a MigrationPresenter value from the inner factory's
                // invoke, so that factory must produce one.
                return new SpaceSettingsNode(buildContext, list, presenter);
            }
            // Any id without its own case lands here, including negative ids and ids above 28. A
            // delegate that is not a SignedOutNode$MetroFactory then fails the cast on the next
            // line.
            default: {
                DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
                return new StartChatFlowNode(buildContext, list, createRoomEntryPoint);
            }
        }
    }

    /**
     * Sets id 28 over the same factory type as the create overload that sets 24. The two
     * InstanceFactory results differ only in which space node they build.
     */
    public static final InstanceFactory create$1(TroubleshootNotificationsPresenter$MetroFactory factory) {
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(28, factory));
    }

    /**
     * Id 26 expects the factory's presenter, matrixClient, spaceRoomList and acceptDeclineInviteView fields to
     * hold providers of SpaceNode's dependencies.
     */
    public static final InstanceFactory create(SpaceNode$MetroFactory factory) {
        // Wraps immediately. A SpaceNode$MetroFactory whose fields hold the wrong provider types
        // is only detected when create runs.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(26, factory));
    }

    /**
     * Id 25 reads stringProvider, localDateTimeProvider and dateFormatters as InstanceFactory values.
     */
    public static final InstanceFactory create(DefaultDateFormatterInput2 factory) {
        // Like every other factory method here, this stores the delegate as it is. Nothing inside
        // the delegate is read until a node is requested.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(25, factory));
    }

    public static final InstanceFactory create(FtueFlowNode$MetroFactory factory) {
        // Only id 27 is reachable through this overload. Ids 2, 3 and 12 read the same
        // FtueFlowNode$MetroFactory type but need instances built with those ids.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(27, factory));
    }

    public static final InstanceFactory create(ShareNode$MetroFactory factory) {
        // Gives id 0, the ShareNode branch. Ids 4 and 5 cast the same factory type and so need
        // instances built with those ids.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(0, factory));
    }

    public static final InstanceFactory create(SignedOutNode$MetroFactory factory) {
        // Gives id 22, which builds SignedOutNode. Compare create$1 above, which gives id 21 for
        // the same factory type.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(22, factory));
    }

    /**
     * Id 24 builds AddRoomToSpaceNode from the delegate's provider field.
     */
    public static final InstanceFactory create(TroubleshootNotificationsPresenter$MetroFactory factory) {
        // The delegate's provider field must hold a CommandExecutor$MetroFactory for this id to
        // build, or create throws a ClassCastException.
        return InstanceFactories.box_impl(new ShareNodeAssistedFactory$Impl(24, factory));
    }
}
