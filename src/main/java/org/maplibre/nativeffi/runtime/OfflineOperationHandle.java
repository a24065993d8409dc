/*
 * Wraps one offline operation that a runtime owns and ties its lifetime to that runtime. The
 * constructor adds a child entry to the runtime, takes a child retention, and builds a core that
 * holds the id, the kinds and a callback that closes the retention. It also registers a leak
 * action that prints a warning if the handle is never consumed. close asks the native runtime to
 * discard the operation and then calls markConsumed. markConsumed flips the closed flag once,
 * silences the leak report and releases the retention.
 */
package org.maplibre.nativeffi.runtime;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.maplibre.nativeffi.error.InvalidStateException;
import org.maplibre.nativeffi.internal.NativeStatus;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner;
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore;
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore$ChildRetention;

/**
 * Outstanding runtime-owned offline operation.
 */
public final class OfflineOperationHandle implements AutoCloseable {
    public final RuntimeHandle runtime;
    public final OfflineOperationHandleCore core;

    /**
     * The id, kind and resultKind are passed unchecked into the core and the leak report.
     */
    public OfflineOperationHandle(RuntimeHandle runtime, long id, int kind, int resultKind) {
        this.runtime = runtime;
        HandleStateCore runtimeCore = runtime.core;
        AtomicReference<List<String>> children = runtimeCore.children;
        // Register this handle as a child of the live runtime.
        while (true) {
            // requireLive runs on every retry, so a runtime closed between two attempts stops the
            // registration with its exception.
            runtimeCore.requireLive();
            List<String> current = children.get();
            // plus builds a new list and leaves current unchanged, which compareAndSet needs to
            // detect a concurrent change. Each handle appends its own entry, so two live handles
            // leave two entries.
            List<String> updated = CollectionsKt.plus(current, "OfflineOperationHandle");
            if (children.compareAndSet(current, updated)) {
                break;
            }
        }
        HandleStateCore$ChildRetention retention;
        try {
            // If the runtime died after the entry was added, or building the retention throws, the
            // catch removes the entry again before rethrowing, so no orphan child is left.
            runtimeCore.requireLive();
            retention = new HandleStateCore$ChildRetention(runtimeCore, "OfflineOperationHandle");
        } catch (Throwable e) {
            runtimeCore.releaseChild("OfflineOperationHandle");
            throw e;
        }
        this.core =
                new OfflineOperationHandleCore(
                        runtime,
                        id,
                        kind,
                        resultKind,
                        () -> {
                            // This callback is the only thing that closes the retention, and
                            // markConsumed calls it at most once.
                            retention.close();
                            return Unit.INSTANCE;
                        });
        // The action reads only the report's closed flag, which markConsumed sets to 1, so a
        // consumed handle prints nothing.
        OfflineOperationLeakReport leakReport = this.core.leakReport;
        // Reports the handle if it becomes unreachable without being closed.
        HandleLeakCleaner.leakReportActions.register(this, () -> {
            if (leakReport.closed.get() == 0) {
                leakReport.writeLine.invoke("OfflineOperationHandle was not closed: kind="
                        + OfflineOperationKind.toString(leakReport.kind)
                        + " resultKind=" + OfflineOperationResultKind.toString(leakReport.resultKind)
                        + " id=" + leakReport.id);
                leakReport.writeLine.invoke("  Fix: call OfflineOperationHandle.close() when the operation is no longer needed.");
            }
        });
    }

    /**
     * Discards the operation through the runtime; does nothing once the operation is consumed.
     */
    @Override
    public final void close() {
        // Returns early if the handle is already consumed, so a second close makes no native call.
        if (core.closed.get() != 0) return;
        long id = core.requireLive(runtime);
        long runtimeHandle;
        try {
            runtimeHandle = runtime.requireLiveHandle();
        } catch (InvalidStateException e) {
            markConsumed();
            throw e;
        }
        // The handle is marked consumed only after this call returns through NativeStatus.check. An
        // exception from there leaves the handle open.
        NativeStatus.check(MaplibreNativeC.mln_runtime_offline_operation_discard(runtimeHandle, id));
        markConsumed();
    }

    public final void markConsumed() {
        // The 0-to-1 compareAndSet lets only one caller go on, so the leak flag and the retention
        // release happen exactly once, even across threads.
        if (!core.closed.compareAndSet(0, 1)) {
            return;
        }
        core.leakReport.closed.set(1);
        core.releaseRuntimeRetention.invoke();
    }

    /**
     * Returns the id only if the handle is live and both kinds match. For example, a handle of
     * kind A/R asked for B/R throws InvalidStateException with codes -2 and the text "has kind
     * A/R, expected B/R".
     */
    public final long requireLive(RuntimeHandle runtime, int expectedKind, int expectedResultKind) {
        int resultKind = core.resultKind;
        long id = core.requireLive(runtime);
        int kind = core.kind;
        if (kind != expectedKind || resultKind != expectedResultKind) {
            throw new InvalidStateException(
                    -2,
                    -2,
                    "OfflineOperationHandle has kind "
                            + OfflineOperationKind.toString(kind)
                            + "/"
                            + OfflineOperationResultKind.toString(
                                    resultKind)
                            + ", expected "
                            + OfflineOperationKind.toString(
                                    expectedKind)
                            + "/"
                            + OfflineOperationResultKind.toString(
                                    expectedResultKind));
        }
        return id;
    }
}
