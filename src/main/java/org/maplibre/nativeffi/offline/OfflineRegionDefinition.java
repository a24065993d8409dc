package org.maplibre.nativeffi.offline;

/** What an offline region covers: a tile pyramid, a geometry, or a kind this binding can't read. */
public interface OfflineRegionDefinition {
}
