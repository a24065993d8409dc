/*
 * Runs one of three clean-up actions on a held MutableState when a Compose disposable effect is
 * disposed, chosen by id.
 */
package io.element.android.call.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import com.bumble.appyx.core.node.Node;

import kotlin.jvm.functions.Function1;

import me.saket.telephoto.subsamplingimage.internal.ImageRegionDecoder;

public final class HeldStateDisposableEffectResult
        implements DisposableEffectResult {
    public final int $$id;
    public final MutableState $heldState;

    /**
     * The state's value must suit the id: a Function1 for 0, a non-null Node for 1, and an
     * ImageRegionDecoder or null otherwise. A mismatch fails at dispose with ClassCastException or
     * NullPointerException.
     */
    public HeldStateDisposableEffectResult(MutableState heldState, int id) {
        this.$$id = id;
        this.$heldState = heldState;
    }

    @Override
    public final void dispose() {
        int n = this.$$id;
        MutableState mutableState = this.$heldState;
        switch (n) {
            default: {
                ImageRegionDecoder imageRegionDecoder = (ImageRegionDecoder)mutableState.getValue();
                // Only this branch tolerates an empty state. The decoder is recycled before the
                // state is cleared, so later readers see null rather than a recycled decoder.
                if (imageRegionDecoder != null) {
                    imageRegionDecoder.recycle();
                }
                mutableState.setValue(null);
                return;
            }
            case 1: {
                ((Node)mutableState.getValue()).updateLifecycleState(Lifecycle.State.DESTROYED);
                return;
            }
            // Case 0 leaves the switch and invokes the held callback with null.
            case 0: 
        }
        ((Function1)mutableState.getValue()).invoke(null);
    }
}
