/*
 * Captures a screen state, a modifier and an int. On invoke it calls one of four call screen
 * composables with them and the given composer, chosen by id.
 */
package io.element.android.call.ui;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateComposableLambda implements Function2 {
    public final int $$id;
    public final int $changed;
    public final ElementCallScreenState $state;
    public final Modifier $modifier;

    /**
     * Both constructors fill the same four fields from their arguments.
     */
    public ScreenStateComposableLambda(ElementCallScreenState state, Modifier modifier, int changed, int id) {
        this.$$id = id;
        this.$state = state;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    public ScreenStateComposableLambda(ElementCallScreenState state, Modifier modifier, int unused, int changed,
            int id) {
        this.$$id = id;
        this.$state = state;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$$id;
        Unit unit = Unit.INSTANCE;
        int changed = this.$changed;
        Modifier modifier = this.$modifier;
        ElementCallScreenState state = this.$state;
        GapComposer gapComposer = (GapComposer)object;
        ((Integer)object2).getClass();
        // The second argument must be a non-null Integer, or the cast and getClass above throw;
        // its value is ignored.
        switch (n) {
            default: {
                // For ids other than 0 and 3, a fixed 9 goes through updateChangedFlags and the
                // captured int is passed on unchanged as the trailing argument.
                ElementCallScreenKt.ScreenShareBanner(state, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(9), changed);
                return unit;
            }
            case 3: {
                // Ids 0 and 3 instead set the lowest bit of the captured int and pass the result
                // as the flag.
                ElementCallScreenKt.CallTopBar(state, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 2: {
                ElementCallScreenKt.CallDurationLabel(state, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(9), changed);
                return unit;
            }
            // Ids 1 and 2 make the identical call.
            case 1: {
                ElementCallScreenKt.CallDurationLabel(state, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(9), changed);
                return unit;
            }
            // Id 0 leaves the switch and reaches the settings menu call below.
            case 0: 
        }
        CallSettingsMenuKt.CallSettingsMenu(state, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return unit;
    }
}
