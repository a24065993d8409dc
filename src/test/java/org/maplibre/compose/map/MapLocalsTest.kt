/*
 * Runs Compose in a Robolectric activity to check the map composition locals. Values provided
 * around a composition are read back unchanged, and reading LocalViewport with nothing provided
 * throws.
 */
package org.maplibre.compose.map

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class MapLocalsTest {
    /**
     * Both locals are cast to hold Any, so the test can provide plain strings instead of values of
     * their declared types.
     */
    @Suppress("UNCHECKED_CAST")
    private val mapState = MapLocalsKt.LocalMapState as ProvidableCompositionLocal<Any>

    @Suppress("UNCHECKED_CAST")
    private val viewport = MapLocalsKt.LocalViewport as ProvidableCompositionLocal<Any>

    private fun activity() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun providedValuesAreReadAndTheDefaultsRefuseAReadOutsideAMap() {
        var seen: List<Any>? = null
        activity().setContent {
            CompositionLocalProvider(mapState provides "state", viewport provides "viewport") { seen = listOf(mapState.current, viewport.current) }
        }
        assertEquals(listOf("state", "viewport"), seen)
        // With no provider around the read, the local's default is used, and its
        // IllegalStateException comes out of the setContent call.
        val error = assertThrows(IllegalStateException::class.java) { activity().setContent { viewport.current } }
        assertEquals("LocalViewport is read outside a map", error.message)
    }
}
