/*
 * Mutable construction options. Equality and hashing are derived from the list that getFields
 * builds.
 */
package org.maplibre.nativeffi.runtime;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Runtime construction options. */
public final class RuntimeOptions {
    public String cachePath;
    public long eventMask;

    public final List getFields() {
        // The leading null is the same in every instance, so only cachePath and the eventMask
        // value decide equality. Changing either field changes hashCode, so an options object used
        // as a hash key must not be changed.
        return CollectionsKt.listOf(new Object[]{null, cachePath, new RuntimeEventMask(eventMask)});
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof RuntimeOptions)
                && getFields().equals(((RuntimeOptions) other).getFields());
    }

    @Override
    public final int hashCode() {
        return getFields().hashCode();
    }
}
