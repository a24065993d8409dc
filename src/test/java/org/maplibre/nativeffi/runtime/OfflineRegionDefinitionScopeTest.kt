/*
 * Checks that OfflineRegionDefinitionScope turns a Kotlin offline region definition into a native
 * definition struct and frees what it allocated on close. A tile pyramid becomes type 1 with its
 * fields copied. A geometry region becomes type 2, whose geometry pointer reads back the given
 * bytes. An Unknown definition is refused with status -1.
 */
package org.maplibre.nativeffi.runtime

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.nativeffi.error.InvalidArgumentException
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.offline.`OfflineRegionDefinition$GeometryRegion`
import org.maplibre.nativeffi.offline.`OfflineRegionDefinition$TilePyramid`
import org.maplibre.nativeffi.offline.`OfflineRegionDefinition$Unknown`

class OfflineRegionDefinitionScopeTest {
    @Test
    fun buildsATilePyramidDefinitionAndFreesItOnClose() {
        val bounds = LatLngBounds(LatLng(1.0, 2.0), LatLng(3.0, 4.0))
        val scope = OfflineRegionDefinitionScope(`OfflineRegionDefinition$TilePyramid`("asset://style.json", bounds, 5.0, 9.0, 2f, true))
        val pyramid = scope.definition.data_tile_pyramid()
        assertEquals(1, scope.definition.type())
        assertEquals("asset://style.json", pyramid.style_url().string)
        val nativeBounds = pyramid.bounds()
        // Southwest comes before northeast, each with latitude before longitude, so the bounds
        // read (1, 2) to (3, 4).
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0), listOf(nativeBounds.southwest().latitude(), nativeBounds.southwest().longitude(), nativeBounds.northeast().latitude(), nativeBounds.northeast().longitude()))
        // The Float pixel ratio 2f reads back as exactly 2.0, so it compares equal inside the
        // Double list.
        assertEquals(listOf(5.0, 9.0, 2.0), listOf(pyramid.min_zoom(), pyramid.max_zoom(), pyramid.pixel_ratio()))
        assertTrue(pyramid.include_ideographs())
        scope.close()
        // After close the style URL pointer is null, so the scope frees the native string it made.
        assertTrue(pyramid.style_url().isNull)
    }

    @Test
    fun buildsAGeometryDefinitionOverAViewOfItsBytes() {
        val bytes = byteArrayOf(1, 2, 3)
        val scope = OfflineRegionDefinitionScope(`OfflineRegionDefinition$GeometryRegion`("asset://style.json", bytes, 0.0, 4.0, 1f, false))
        val geometry = scope.definition.data_geometry()
        assertEquals(2, scope.definition.type())
        // Copies the three bytes out through the native pointer to compare them with the input.
        assertArrayEquals(bytes, ByteArray(3).also { geometry.geometry().get(it) })
        scope.close()
        // Both the byte view and the URL are nulled on close.
        assertTrue(geometry.geometry().isNull)
        assertTrue(geometry.style_url().isNull)
    }

    @Test
    fun refusesAnUnknownDefinition() {
        val error = assertThrows(InvalidArgumentException::class.java) { OfflineRegionDefinitionScope(`OfflineRegionDefinition$Unknown`(7)) }
        assertEquals(-1, error.status)
        assertEquals("unknown offline region definitions cannot be used as input", error.message)
    }
}
