/*
 * Checks that a MapLogRecord prints all five fields by name in constructor order, with a null
 * throwable shown as null.
 */
package org.maplibre.compose.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class MapLogRecordTest {
    @Test
    fun printsItsFields() {
        val record = MapLogRecord(MapLogLevel.Warn, MapLogSource.Native, "tiles", "slow", null)
        assertEquals("MapLogRecord(level=Warn, source=Native, category=tiles, message=slow, throwable=null)", record.toString())
    }
}
