package io.element.android.libraries.architecture.appyx;

import androidx.compose.runtime.Composer;

import com.bumble.appyx.core.composable.ChildrenTransitionScope;
import com.bumble.appyx.core.node.ParentNode;

import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;

/**
 * The children transition scope the flow nodes' views render their children in. Written in Java so
 * that it can hand the composer and the change flags of its callers, the compiled children lambdas,
 * straight to appyx's composable children.
 */
public final class SafeChildrenTransitionScope<T> {
    private final ChildrenTransitionScope<T, ?> scope;

    public SafeChildrenTransitionScope(ChildrenTransitionScope<T, ?> scope) {
        this.scope = scope;
    }

    /** Renders [node]'s children of [clazz], each through [content], a compiled child block. */
    public void safeChildren(ParentNode<T> node, KClass<? extends T> clazz, Object content, Composer composer, int changed) {
        children(scope, node, clazz, content, composer, changed);
    }

    /** Renders [node]'s children of [clazz] in [scope], each through [block], a compiled child block. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void children(ChildrenTransitionScope<T, ?> scope, ParentNode<T> node, KClass<? extends T> clazz, Object block,
            Composer composer, int changed) {
        scope.children(node, clazz, (Function4) block, composer, changed);
    }
}
