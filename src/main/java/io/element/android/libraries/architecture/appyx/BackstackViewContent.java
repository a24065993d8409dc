package io.element.android.libraries.architecture.appyx;

import androidx.compose.runtime.Composer;

import com.bumble.appyx.core.composable.ChildRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The compiled content a flow node's back stack view shows each child with: the child as it is. It
 * takes (child transition scope, child renderer, composer, changed flags), the form of a composable
 * child block, and is wrapped in a ComposableLambda where it is used.
 */
public class BackstackViewContent implements Function4<Object, Object, Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object child, Object composer, Object changed) {
        ((ChildRenderer) child).invoke((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
