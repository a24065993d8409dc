package org.maplibre.nativeffi.internal.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

/** A child's hold on its parent handle, entered in the parent's children; close lets go once. */
public final class HandleStateCore$ChildRetention implements AutoCloseable {
    private final HandleStateCore parent;
    private final String child;
    private final AtomicBoolean released = new AtomicBoolean();

    public HandleStateCore$ChildRetention(HandleStateCore parent, String child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void close() {
        if (released.compareAndSet(false, true)) {
            parent.releaseChild(child);
        }
    }
}
