/*
 * Runs MessagesNoArgLambdas bodies chosen by index and checks what each returns: new mutable
 * states with set starting values, a new renderer config on each call, and shared objects for the
 * rest.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import io.element.android.features.messages.impl.timeline.ComposeLocalTimelineEventRendererConfig
import io.element.android.wysiwyg.display.TextDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class MessagesNoArgLambdasTest {
    private fun run(id: Int) = MessagesNoArgLambdas(id).invoke()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `each body gives a fresh value of its kind`() {
        val first = run(0) as MutableState<Boolean>
        val second = run(0) as MutableState<Boolean>
        first.value = true
        // Changing the first state leaves the second one false, so each call builds a new state.
        assertEquals(false, second.value)
        assertEquals(0, (run(11) as MutableIntState).intValue)
        assertEquals(-1, (run(15) as MutableIntState).intValue)
        assertEquals("", (run(16) as MutableState<*>).value)
        assertNull((run(22) as MutableState<*>).value)
        assertEquals(ComposeLocalTimelineEventRendererConfig(false, null, 1f), run(21))
        // Two calls give equal but distinct configs.
        assertNotSame(run(21), run(21))
        assertSame(TextDisplay.Pill, run(5))
        assertSame(Unit, run(29))
    }
}
