/*
 * Collects single-argument callbacks over Compose semantics, graphics-layer and focus scopes, Rust
 * room permissions and timelines, layout data, links and media preview settings into one Function1
 * whose behavior is fixed at construction by classId. Each call casts its argument to the type the
 * selected branch expects, so a mismatched argument throws ClassCastException rather than being
 * skipped. Branches either change the received scope and return Unit, or compute a value from the
 * argument and return it. The only state is classId, so one instance gives the same behavior on
 * every call.
 */
package io.element.android.features.messages.impl.timeline

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import io.element.android.features.messages.impl.timeline.model.`TimelineItem$Event`
import io.element.android.libraries.matrix.api.media.MediaPreviewConfig
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions
import io.element.android.libraries.matrix.impl.room.powerlevels.userEventPermissions
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import io.element.android.libraries.ui.common.layout.ContentAvoidingLayoutData
import io.element.android.wysiwyg.link.Link

// Several single-argument lambdas share this class; classId selects which body runs.
public class TimelineOneArgLambdas(
    @JvmField public val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * Returns Any? because branches differ: branch 0 returns the permissions result, 5 an offset,
     * 28 the preview value, and the rest Unit. Any classId outside 0..28, such as 29 or -1, falls
     * to the else branch.
     */
    public override fun invoke(value: Any?): Any? {
        return when (this.classId) {
            0 -> {
                val permissions = value as RustRoomPermissions
                // The result of userEventPermissions is returned to the caller instead of Unit.
                permissions.userEventPermissions()
            }
            1 -> {
                // Only the cast runs here: a Long argument has no effect, and any other type
                // throws ClassCastException.
                value as Long
                Unit
            }
            2 -> {
                val timeline = value as RustTimeline
                // Closes the timeline it is given, then returns Unit.
                timeline.close()
                Unit
            }
            3 -> {
                value as Long
                Unit
            }
            4 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            5 -> {
                value as Density
                // Ignores the density and always returns a zero offset, so the positioned element
                // stays at its origin.
                IntOffset.Zero
            }
            6 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            7 -> {
                val graphicsLayer = value as GraphicsLayerScope
                // Rounds corners by 8.dp; clip must also be true, or the shape shapes only the
                // shadow and not the drawn content.
                graphicsLayer.shape = RoundedCornerShape(8.dp)
                graphicsLayer.clip = true
                Unit
            }
            8 -> {
                val focusProperties = value as FocusProperties
                // Makes the element unfocusable, so focus traversal passes over it.
                focusProperties.canFocus = false
                Unit
            }
            9 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            10 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.isTraversalGroup = true
                // Index -1 sorts this group before siblings that keep the default index 0, so it
                // is visited first.
                semantics.traversalIndex = -1f
                Unit
            }
            11 -> {
                // Casts only; unlike branch 4, no semantics property is set.
                value as SemanticsPropertyReceiver
                Unit
            }
            12 -> {
                value as ContentAvoidingLayoutData
                Unit
            }
            13 -> {
                value as ContentAvoidingLayoutData
                Unit
            }
            14 -> {
                value as ContentAvoidingLayoutData
                Unit
            }
            15 -> {
                value as Boolean
                Unit
            }
            16 -> {
                // The timeline event is cast but not read.
                value as `TimelineItem$Event`
                Unit
            }
            17 -> {
                value as Int
                Unit
            }
            18 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            19 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            20 -> {
                value as Int
                Unit
            }
            21 -> {
                value as Link
                Unit
            }
            22 -> {
                value as Link
                Unit
            }
            23 -> {
                value as ContentAvoidingLayoutData
                Unit
            }
            24 -> {
                value as ContentAvoidingLayoutData
                Unit
            }
            25 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.hideFromAccessibility()
                Unit
            }
            26 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            27 -> {
                val receiver = value as SemanticsPropertyReceiver
                // Marks the node as a heading, which lets screen readers jump between headings.
                receiver.heading()
                Unit
            }
            28 -> {
                val config = value as MediaPreviewConfig
                // Returns the preview value held in the config rather than Unit.
                config.mediaPreviewValue
            }
            else -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.heading()
                Unit
            }
        }
    }
}
