/*
 * Holds the state an offline operation handle works from: the owning runtime, the native id and
 * kind codes, a callback that drops its hold on the runtime, and a leak report built from the same
 * id and kinds. requireLive checks the closed flag first, then the owning runtime.
 */
package org.maplibre.nativeffi.runtime;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.nativeffi.error.InvalidArgumentException;
import org.maplibre.nativeffi.error.InvalidStateException;

/** The state of an offline operation handle; closed turns 1 once it is consumed. */
public final class OfflineOperationHandleCore {
    public final RuntimeHandle runtime;
    public final long id;
    public final int kind;
    public final int resultKind;
    public final Function0<Unit> releaseRuntimeRetention;
    /**
     * Zero means usable; any other value makes requireLive throw InvalidStateException.
     */
    public final AtomicInteger closed = new AtomicInteger(0);
    public final OfflineOperationLeakReport leakReport;

    public OfflineOperationHandleCore(RuntimeHandle runtime, long id, int kind, int resultKind, Function0<Unit> releaseRuntimeRetention) {
        this.runtime = runtime;
        this.id = id;
        this.kind = kind;
        this.resultKind = resultKind;
        this.releaseRuntimeRetention = releaseRuntimeRetention;
        this.leakReport = new OfflineOperationLeakReport(id, kind, resultKind);
    }

    /** The operation id while the handle is unconsumed and owned by runtime. */
    public long requireLive(RuntimeHandle runtime) {
        if (closed.get() != 0) {
            throw new InvalidStateException(-2, -2, "OfflineOperationHandle is closed");
        }
        // Compares by identity, so only the exact RuntimeHandle given at construction passes; any
        // other throws InvalidArgumentException.
        if (runtime != this.runtime) {
            throw new InvalidArgumentException(-1, -1, "OfflineOperationHandle belongs to another runtime");
        }
        return id;
    }
}
