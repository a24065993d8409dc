/*
 * Calls TimelineOneArgLambdas bodies by index and checks what each returns or writes: a
 * power-level filter, stopping a timeline's scope, a zero offset, a clipped rounded layer,
 * disabled focus, semantics flags and a media preview value.
 */
package io.element.android.features.messages.impl.timeline

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import io.element.android.libraries.matrix.api.media.MediaPreviewConfig
import io.element.android.libraries.matrix.api.media.MediaPreviewValue
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimelineOneArgLambdasTest {
    private fun run(id: Int, arg: Any?) = TimelineOneArgLambdas(id).invoke(arg)

    @Test
    fun `each body with a rule gives or does what its branch says`() {
        val permissions = RustRoomPermissions(RustRoomPermissions.PowerLevels(0, events = mapOf("m.room.message" to 0L, "m.reaction" to 10L)))
        // With a first PowerLevels value of 0, m.room.message (needs 0) is kept and m.reaction
        // (needs 10) is dropped.
        assertEquals(setOf("m.room.message"), run(0, permissions))

        val scope = CoroutineScope(Job())
        assertEquals(Unit, run(2, RustTimeline(scope)))
        // Body 2 returns Unit and leaves the scope given to the timeline no longer active.
        assertFalse(scope.isActive)

        assertEquals(IntOffset.Zero, run(5, Density(3f)))

        val layer = GraphicsLayerScope()
        run(7, layer)
        // Body 7 sets an 8 dp rounded shape on the layer and turns clipping on.
        assertEquals(RoundedCornerShape(8.dp), layer.shape)
        assertTrue(layer.clip)

        val focus = object : FocusProperties {
            override var canFocus = true
        }
        // The focus properties start focusable, so the change to canFocus can only come from body
        // 8.
        run(8, focus)
        assertFalse(focus.canFocus)

        val group = SemanticsConfiguration()
        run(10, group)
        assertEquals(true, group[SemanticsProperties.IsTraversalGroup])
        // Body 10 marks a traversal group at index -1, and body 4 hides the node from
        // accessibility.
        assertEquals(-1f, group[SemanticsProperties.TraversalIndex])
        val hidden = SemanticsConfiguration()
        run(4, hidden)
        assertTrue(SemanticsProperties.HideFromAccessibility in hidden)

        assertEquals(MediaPreviewValue.Private, run(28, MediaPreviewConfig(MediaPreviewValue.Private)))

        val unknownId = SemanticsConfiguration()
        run(29, unknownId)
        // Body 29 sets the Heading flag.
        assertTrue(SemanticsProperties.Heading in unknownId)
    }
}
