/*
 * Holds two no-argument callbacks and an int. On invoke it shows one of three dialogs with them,
 * chosen by id.
 */
package io.element.android.call.ui;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.element.android.features.deactivation.impl.AccountDeactivationViewKt;
import io.element.android.features.logout.impl.LogoutViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoButtonDialogComposableLambda implements Function2 {
    public final int $$id;
    public final Function0 $onOpenSettings;
    public final Function0 $onTryAgain;
    public final int $changed;

    /**
     * For all three dialogs, the first callback is passed first and the second one second,
     * whatever the id.
     */
    public TwoButtonDialogComposableLambda(Function0 onTryAgain, Function0 onOpenSettings, int changed, int id) {
        this.$$id = id;
        this.$onTryAgain = onTryAgain;
        this.$onOpenSettings = onOpenSettings;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$$id;
        Unit unit = Unit.INSTANCE;
        int changed = this.$changed;
        Function0 onOpenSettings = this.$onOpenSettings;
        Function0 onTryAgain = this.$onTryAgain;
        GapComposer gapComposer = (GapComposer)object;
        Integer integer = (Integer)object2;
        // The second argument must be a non-null Integer, because every branch unboxes or
        // null-checks it; its value is not used.
        switch (n) {
            default: {
                integer.intValue();
                // Any id other than 0 and 1 shows the logout confirmation. As in every branch,
                // changed | 1 sets the lowest bit of the captured int before it becomes the flag.
                LogoutViewKt.LogoutConfirmationDialog(onTryAgain, onOpenSettings, gapComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                integer.intValue();
                AccountDeactivationViewKt.AccountDeactivationConfirmationDialog(onTryAgain, onOpenSettings, gapComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            // Id 0 leaves the switch and shows the camera refused dialog below.
            case 0: 
        }
        integer.getClass();
        CameraRefusedDialogKt.CameraRefusedDialog(onTryAgain, onOpenSettings, gapComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return unit;
    }
}
