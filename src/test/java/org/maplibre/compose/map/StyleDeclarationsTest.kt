/*
 * Checks that StyleDeclarations keys a snapshot's sources and layers by id. A repeated source id
 * keeps the place of its first occurrence, giving b then a, and the entry for b equals the later
 * definition. The single layer maps from its id, water.
 */
package org.maplibre.compose.map

import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.compose.style.SourceDefinition
import org.maplibre.compose.style.StyleSnapshot
import org.maplibre.compose.style.`StyleSnapshot$Layer`

class StyleDeclarationsTest {
    @Test
    fun indexesSourcesAndLayersByIdInSnapshotOrder() {
        val first = SourceDefinition("b")
        val replacement = SourceDefinition("b")
        val layer = `StyleSnapshot$Layer`("water")
        val declarations = StyleDeclarations(StyleSnapshot(listOf(first, SourceDefinition("a"), replacement), listOf(layer), emptyList()))
        assertEquals(listOf("b", "a"), declarations.sources.keys.toList())
        assertEquals(replacement, declarations.sources["b"])
        assertEquals(mapOf("water" to layer), declarations.layers)
    }
}
