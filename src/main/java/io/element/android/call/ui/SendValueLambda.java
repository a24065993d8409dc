/*
 * Turns a stored event sink and an id into a no-argument action. Each invoke sends one fixed
 * value, picked by id, to the sink and returns Unit. The values span settings sheet choices,
 * account deactivation, room list menus, server and account provider errors, a leave room reset,
 * plain booleans and logout events. So the sink must accept whatever type its id sends, and
 * nothing here checks that.
 */
package io.element.android.call.ui;

import io.element.android.features.deactivation.impl.AccountDeactivationEvent$CloseDialogs;
import io.element.android.features.deactivation.impl.AccountDeactivationEvent$DeactivateAccount;
import io.element.android.features.home.impl.roomlist.RoomListEvent$DismissBanner;
import io.element.android.features.home.impl.roomlist.RoomListEvent$HideContextMenu;
import io.element.android.features.home.impl.roomlist.RoomListEvent$HideDeclineInviteMenu;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomEvent$ResetState;
import io.element.android.features.login.impl.changeserver.ChangeServerEvent$ClearError;
import io.element.android.features.login.impl.changeserver.ChangeServerEvent$DismissLocalNetworkPermission;
import io.element.android.features.login.impl.changeserver.ChangeServerEvent$RequestLocalNetworkPermission;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderEvent$ClearError;
import io.element.android.features.logout.api.direct.DirectLogoutEvent$CloseDialogs;
import io.element.android.features.logout.api.direct.DirectLogoutEvent$Logout;
import io.element.android.features.logout.impl.LogoutEvent$CloseDialogs;
import io.element.android.features.logout.impl.LogoutEvent$Logout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SendValueLambda implements Function0 {
    public final int $$id;
    public final Function1 $event;

    /**
     * The id is read on every invoke. Ids 0 to 28 have their own branch, and any other value,
     * including a negative one, falls to the default.
     */
    public SendValueLambda(int id, Function1 event) {
        this.$$id = id;
        this.$event = event;
    }

    @Override
    public final Object invoke() {
        int n = this.$$id;
        // Both singletons are read on every call, whatever the id, because several branches share
        // them.
        RoomListEvent$HideDeclineInviteMenu hideDeclineInviteMenu = RoomListEvent$HideDeclineInviteMenu.INSTANCE;
        ChangeServerEvent$ClearError clearError = ChangeServerEvent$ClearError.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.$event;
        switch (n) {
            default: {
                // Any id above 28 or below 0 closes the direct logout dialogs.
                function1.invoke(DirectLogoutEvent$CloseDialogs.INSTANCE);
                return unit;
            }
            case 28: {
                // Ids 27 and 28 differ only in the first Logout flag, false for 27 and true for
                // 28; the second flag is false in both.
                function1.invoke(new DirectLogoutEvent$Logout(true, false));
                return unit;
            }
            case 27: {
                function1.invoke(new DirectLogoutEvent$Logout(false, false));
                return unit;
            }
            case 26: {
                function1.invoke(LogoutEvent$CloseDialogs.INSTANCE);
                return unit;
            }
            case 25: {
                // Ids 24 and 25 likewise send Logout with false and true.
                function1.invoke(new LogoutEvent$Logout(true));
                return unit;
            }
            case 24: {
                function1.invoke(new LogoutEvent$Logout(false));
                return unit;
            }
            case 23: {
                // Ids 22 and 23 send boxed booleans, so their sink takes a Boolean rather than an
                // event object.
                function1.invoke(Boolean.FALSE);
                return unit;
            }
            case 22: {
                function1.invoke(Boolean.TRUE);
                return unit;
            }
            case 21: {
                function1.invoke(ConfirmAccountProviderEvent$ClearError.INSTANCE);
                return unit;
            }
            case 20: {
                function1.invoke(ChangeServerEvent$RequestLocalNetworkPermission.INSTANCE);
                return unit;
            }
            case 19: {
                // Ids 13, 15, 16, 17, 18 and 19 all send the same shared ClearError instance,
                // while 14 and 20 handle the local network permission instead.
                function1.invoke(clearError);
                return unit;
            }
            case 18: {
                function1.invoke(clearError);
                return unit;
            }
            case 17: {
                function1.invoke(clearError);
                return unit;
            }
            case 16: {
                function1.invoke(clearError);
                return unit;
            }
            case 15: {
                function1.invoke(clearError);
                return unit;
            }
            case 14: {
                function1.invoke(ChangeServerEvent$DismissLocalNetworkPermission.INSTANCE);
                return unit;
            }
            case 13: {
                function1.invoke(clearError);
                return unit;
            }
            case 12: {
                function1.invoke(InternalLeaveRoomEvent$ResetState.INSTANCE);
                return unit;
            }
            case 11: {
                // Ids 10 and 11 both send the same hide decline invite menu event.
                function1.invoke(hideDeclineInviteMenu);
                return unit;
            }
            case 10: {
                function1.invoke(hideDeclineInviteMenu);
                return unit;
            }
            case 9: {
                function1.invoke(RoomListEvent$HideContextMenu.INSTANCE);
                return unit;
            }
            case 8: {
                function1.invoke(RoomListEvent$DismissBanner.INSTANCE);
                return unit;
            }
            case 7: {
                // Ids 3, 4 and 7 send an identical DeactivateAccount(false); only id 5 passes
                // true.
                function1.invoke(new AccountDeactivationEvent$DeactivateAccount(false));
                return unit;
            }
            case 6: {
                function1.invoke(AccountDeactivationEvent$CloseDialogs.INSTANCE);
                return unit;
            }
            case 5: {
                function1.invoke(new AccountDeactivationEvent$DeactivateAccount(true));
                return unit;
            }
            case 4: {
                function1.invoke(new AccountDeactivationEvent$DeactivateAccount(false));
                return unit;
            }
            case 3: {
                function1.invoke(new AccountDeactivationEvent$DeactivateAccount(false));
                return unit;
            }
            case 2: {
                // Id 2 sends null, so its sink must accept a null value.
                function1.invoke(null);
                return unit;
            }
            case 1: {
                function1.invoke(ElementCallSettingsSheet.DEVELOPER_OPTIONS);
                return unit;
            }
            case 0: {
                function1.invoke(ElementCallSettingsSheet.PREFERENCES);
                return unit;
            }
        }
    }
}
