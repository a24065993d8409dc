package org.maplibre.nativeffi.internal.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;

import org.maplibre.nativeffi.error.InvalidStateException;

/**
 * Liveness of a native handle and the child handles that retain it. Closing the handle makes it
 * unusable at once; its native release waits until the last child lets go.
 */
public final class HandleStateCore {
    /** One entry, the child's type name, per live child. */
    public final AtomicReference<List<String>> children = new AtomicReference<>(CollectionsKt.emptyList());
    private final String name;
    private final AtomicBoolean closed = new AtomicBoolean();
    private final AtomicReference<Runnable> nativeRelease = new AtomicReference<>();

    public HandleStateCore(String name) {
        this.name = name;
    }

    public void requireLive() {
        if (closed.get()) {
            throw new InvalidStateException(-2, -2, name + " is closed");
        }
    }

    /** Closes the handle once; release runs now, or when the last child is released. */
    public void close(Runnable release) {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        nativeRelease.set(release);
        releaseIfUnretained();
    }

    /** Removes one entry of the child. */
    public void releaseChild(String child) {
        while (true) {
            List<String> current = children.get();
            List<String> updated = new ArrayList<>(current);
            if (!updated.remove(child) || children.compareAndSet(current, updated)) {
                break;
            }
        }
        releaseIfUnretained();
    }

    private void releaseIfUnretained() {
        if (closed.get() && children.get().isEmpty()) {
            Runnable release = nativeRelease.getAndSet(null);
            if (release != null) {
                release.run();
            }
        }
    }
}
