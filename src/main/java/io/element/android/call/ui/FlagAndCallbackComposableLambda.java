/*
 * Packs a boolean and a one-argument callback with an id. On invoke it passes that pair and the
 * given composer to one of five composables, so one class stands in for several small composable
 * lambdas.
 */
package io.element.android.call.ui;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.element.android.features.preferences.impl.notifications.NotificationSettingsViewKt;
import io.element.android.features.roomdetails.impl.RoomDetailsViewKt;
import io.element.android.features.space.impl.root.SpaceViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagAndCallbackComposableLambda implements Function2 {
    public final int $$id;
    public final boolean $active;
    public final Function1 $callback;

    /**
     * The id picks the target in invoke: 0 CallSettingsMenuItems, 1 ReportStageOrientation, 2
     * ActivityCategory, 3 FavoriteItem, and any other value JoinFailuresEffect.
     */
    public FlagAndCallbackComposableLambda(boolean active, Function1 callback, int unused, int id) {
        this.$$id = id;
        this.$active = active;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$$id;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.$callback;
        boolean active = this.$active;
        GapComposer gapComposer = (GapComposer)object;
        ((Integer)object2).getClass();
        // The second argument must be a non-null Integer, or the cast and getClass above throw;
        // its value is not used.
        switch (n) {
            default: {
                // Every branch passes the fixed flag 1 through updateChangedFlags rather than a
                // captured mask.
                SpaceViewKt.JoinFailuresEffect(active, callback, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                RoomDetailsViewKt.FavoriteItem(active, callback, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                NotificationSettingsViewKt.ActivityCategory(active, callback, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                ElementCallScreenKt.ReportStageOrientation(active, callback, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Case 0 leaves the switch and reaches the menu items call after it.
            case 0: 
        }
        CallSettingsMenuKt.CallSettingsMenuItems(active, callback, gapComposer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
    }
}
