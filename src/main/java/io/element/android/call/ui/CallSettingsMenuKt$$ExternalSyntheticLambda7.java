package io.element.android.call.ui;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.element.android.features.preferences.impl.notifications.NotificationSettingsViewKt;
import io.element.android.features.roomdetails.impl.RoomDetailsViewKt;
import io.element.android.features.space.impl.root.SpaceViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 whose $$id picks one of five composables, each given the captured flag and callback.
 * Ids other than 0 to 3 call JoinFailuresEffect.
 */
public final class CallSettingsMenuKt$$ExternalSyntheticLambda7 implements Function2 {
    public final int $$id;
    public final boolean $active;
    public final Function1 $onDismiss;

    /**
     * The third int is ignored. No changed mask is kept, unlike the other variants.
     */
    public CallSettingsMenuKt$$ExternalSyntheticLambda7(boolean z, Function1 function1, int unused, int n) {
        this.$$id = n;
        this.$active = z;
        this.$onDismiss = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$$id;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.$onDismiss;
        boolean bl = this.$active;
        GapComposer gapComposer = (GapComposer)object;
        ((Integer)object2).getClass();
        switch (n) {
            default: {
                // No $changed is captured, so every branch passes the constant
                // updateChangedFlags(1).
                SpaceViewKt.JoinFailuresEffect(bl, function1, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                RoomDetailsViewKt.FavoriteItem(bl, function1, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                NotificationSettingsViewKt.ActivityCategory(bl, function1, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                ElementCallScreenKt.ReportStageOrientation(bl, function1, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Id 0 leaves the switch and runs the call below.
            case 0: 
        }
        CallTileKt.CallSettingsMenuItems(bl, function1, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
    }
}
