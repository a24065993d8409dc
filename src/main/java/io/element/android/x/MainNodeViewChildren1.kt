/*
 * Renders the child content of one of nine navigation nodes, picked by classId, as a
 * three-argument function that takes a transition scope, a GapComposer and an integer change mask.
 * invoke casts its arguments and passes them to one method per node type. Each method first folds
 * whether the scope changed into the mask. It then either skips, or calls children or safeChildren
 * on the scope with the node, its NavTarget class, a content lambda and a derived mask. The node
 * field is cast to the type that matches classId, so a node and a classId that disagree fail with
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package io.element.android.x

import androidx.compose.runtime.cache
import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.node.ParentNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNodeViewBackstackView2
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNodeViewBackstackView2
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutFlowNodeViewBackstackView2
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.SpaceFlowNodeViewBackstackView2
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNodeViewBackstackView2
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.UserProfileFlowNodeViewBackstackView2
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeViewBackstackView2
import io.element.android.libraries.architecture.appyx.SafeChildrenTransitionScope
import kotlin.jvm.functions.Function3

// Children content of several nodes merged into one class; classId selects the node type.
class MainNodeViewChildren1(
    private val node: ParentNode<*>,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * classId is fixed at construction. Values 0 to 7 each pick a node type, and every other
     * value, negative ones included, falls to the ViewFolderFlowNode branch. p3 is read through
     * Number before toInt. A p1 or p2 of the wrong type throws here, before any composer call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = when (classId) {
        0 -> invokeLambda1(p1 as ChildrenTransitionScope<MainNode.RootNavTarget, *>, p2 as GapComposer, (p3 as Number).toInt())
        1 -> invokeLambda2(p1 as SafeChildrenTransitionScope<ResetIdentityFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
        2 -> invokeLambda3(p1 as SafeChildrenTransitionScope<SecurityAndPrivacyFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
        3 -> invokeLambda4(p1 as ChildrenTransitionScope<ShareNode.NavTarget, *>, p2 as GapComposer, (p3 as Number).toInt())
        4 -> invokeLambda5(p1 as SafeChildrenTransitionScope<SignedOutFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
        5 -> invokeLambda6(p1 as SafeChildrenTransitionScope<SpaceFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
        6 -> invokeLambda7(p1 as SafeChildrenTransitionScope<SpaceSettingsFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
        7 -> invokeLambda8(p1 as SafeChildrenTransitionScope<UserProfileFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
        else -> invokeLambda9(p1 as SafeChildrenTransitionScope<ViewFolderFlowNode.NavTarget>, p2 as GapComposer, (p3 as Number).toInt())
    }

    /**
     * Draws the MainNode children through the plain children call, inside its own replace group,
     * with renderChild as the per-child content. Nothing is returned; all output goes through the
     * composer.
     */
    private fun invokeLambda1(it: ChildrenTransitionScope<MainNode.RootNavTarget, *>, composer: GapComposer, changed: Int) {
        var dirty = changed
        // Bits 1 and 2 of changed (mask 6) carry what the caller already knows about the scope.
        // When both are clear, the composer is asked: 4 is set if the scope differs from the last
        // composition, and 2 if not. Example: changed 0 with an unchanged scope gives dirty 2,
        // while changed 4 keeps 4 and makes no call.
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        // Skipping needs dirty and 0x13 to equal exactly 18, meaning bits 16 and 2 are set and bit
        // 1 is clear, and the composer must be skipping. Example: dirty 18 can skip, dirty 19
        // cannot because bit 1 is set, and dirty 2 cannot because bit 16 is clear.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The local shadows the field. The cast throws if this instance was built with a node of
        // another type.
        val node = node as MainNode
        // Opened here and closed by composer.endReplaceGroup() below. Every path past the skip check must
        // reach both calls, or the group structure breaks.
        composer.startReplaceGroup(-1153222743)
        // The last argument is evaluated left to right as infix calls. The scope's bits 1 to 3
        // move up nine places to bits 10 to 12, and 0x180 is always present, because the 0x30 term
        // shifts onto 0x180 and is then masked away. Example: dirty 2 gives 0x580, dirty 4 gives
        // 0x980, and dirty 18 also gives 0x580.
        it.children(
            node,
            MainNode.RootNavTarget::class,
            renderChild,
            composer,
            0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
        )
        composer.endReplaceGroup()
    }

    /**
     * Draws the ResetIdentityFlowNode children through safeChildren and opens no replace group of
     * its own. invokeLambda3 and invokeLambda5 to invokeLambda9 follow the same steps with their
     * own node type and content.
     */
    private fun invokeLambda2(it: SafeChildrenTransitionScope<ResetIdentityFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        // composer.shouldExecute receives the change test as a boolean, which is true unless dirty
        // and 0x13 equals 18, together with bit 1 of dirty. Its answer decides between drawing the
        // children and skipToGroupEnd.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val node = node as ResetIdentityFlowNode
            // With false as the invalid flag, composer.cache builds the composable lambda on the
            // first pass through this spot and returns the stored instance on every later
            // recomposition. As a result, safeChildren keeps receiving the same content object.
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, ResetIdentityFlowNodeViewBackstackView2) }
            // The mask passed on is built exactly as in invokeLambda1; for example, dirty 4 gives
            // 0x980.
            it.safeChildren(
                node,
                ResetIdentityFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }

    private fun invokeLambda3(it: SafeChildrenTransitionScope<SecurityAndPrivacyFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The cast throws unless the node given with classId 2 is a
            // SecurityAndPrivacyFlowNode.
            val node = node as SecurityAndPrivacyFlowNode
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, SecurityAndPrivacyFlowNodeViewBackstackView2) }
            it.safeChildren(
                node,
                SecurityAndPrivacyFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Follows the same steps as invokeLambda1 for ShareNode: the plain children call, renderChild
     * as content, and a replace group of its own.
     */
    private fun invokeLambda4(it: ChildrenTransitionScope<ShareNode.NavTarget, *>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The cast throws unless the node given with classId 3 is a ShareNode.
        val node = node as ShareNode
        // Must stay paired with composer.endReplaceGroup() after the children call.
        composer.startReplaceGroup(-1153222743)
        it.children(
            node,
            ShareNode.NavTarget::class,
            renderChild,
            composer,
            0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
        )
        composer.endReplaceGroup()
    }

    /**
     * Same safeChildren steps as invokeLambda2, here for SignedOutFlowNode and its own cached
     * content.
     */
    private fun invokeLambda5(it: SafeChildrenTransitionScope<SignedOutFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val node = node as SignedOutFlowNode
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, SignedOutFlowNodeViewBackstackView2) }
            it.safeChildren(
                node,
                SignedOutFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Same safeChildren steps as invokeLambda2, here for SpaceFlowNode.
     */
    private fun invokeLambda6(it: SafeChildrenTransitionScope<SpaceFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val node = node as SpaceFlowNode
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, SpaceFlowNodeViewBackstackView2) }
            it.safeChildren(
                node,
                SpaceFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Same safeChildren steps as invokeLambda2, here for SpaceSettingsFlowNode.
     */
    private fun invokeLambda7(it: SafeChildrenTransitionScope<SpaceSettingsFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val node = node as SpaceSettingsFlowNode
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, SpaceSettingsFlowNodeViewBackstackView2) }
            it.safeChildren(
                node,
                SpaceSettingsFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Same safeChildren steps as invokeLambda2, here for UserProfileFlowNode.
     */
    private fun invokeLambda8(it: SafeChildrenTransitionScope<UserProfileFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val node = node as UserProfileFlowNode
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, UserProfileFlowNodeViewBackstackView2) }
            it.safeChildren(
                node,
                UserProfileFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Reached for every classId outside 0 to 7. The node must then be a ViewFolderFlowNode or the
     * cast below throws.
     */
    private fun invokeLambda9(it: SafeChildrenTransitionScope<ViewFolderFlowNode.NavTarget>, composer: GapComposer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(it)) 4 else 2
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val node = node as ViewFolderFlowNode
            val content = composer.cache(false) { androidx.compose.runtime.internal.composableLambdaInstance(1682285960, false, ViewFolderFlowNodeViewBackstackView2) }
            it.safeChildren(
                node,
                ViewFolderFlowNode.NavTarget::class,
                content,
                composer,
                0x180 or ((((dirty shl 6) and 0x380) or 0x30) shl 3 and 0x1c00),
            )
        } else composer.skipToGroupEnd()
    }
}
