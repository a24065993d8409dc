package org.maplibre.nativeffi.offline;

/** A stored definition of a type this binding doesn't know; it can be read, not used as input. */
public final class OfflineRegionDefinition$Unknown implements OfflineRegionDefinition {
    public final int nativeType;

    public OfflineRegionDefinition$Unknown(int nativeType) {
        this.nativeType = nativeType;
    }
}
