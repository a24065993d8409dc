/*
 * Holds the fields the leak message needs, apart from the handle. It also holds a closed flag and
 * a writer that prints each line to System.err.
 */
package org.maplibre.nativeffi.runtime;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfflineOperationLeakReport {

    public final long id;

    public final int kind;

    public final int resultKind;

    /**
     * 0 while the operation is open. markConsumed sets it to 1, and the leak action prints only
     * while it is still 0.
     */
    public final AtomicInteger closed;

    public final Function1<String, Unit> writeLine;

    public OfflineOperationLeakReport(long id, int kind, int resultKind) {
        this.id = id;
        this.kind = kind;
        this.resultKind = resultKind;
        this.writeLine = (line) -> {
            System.err.println(line);
            return Unit.INSTANCE;
        };
        this.closed = new AtomicInteger(0);
    }

}
