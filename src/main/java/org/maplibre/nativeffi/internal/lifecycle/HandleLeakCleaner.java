package org.maplibre.nativeffi.internal.lifecycle;

import java.lang.ref.Cleaner;

/** Runs the leak reports of handles that become unreachable, on one shared daemon thread. */
public final class HandleLeakCleaner {
    public static final Cleaner leakReportActions = Cleaner.create();

    private HandleLeakCleaner() {
    }
}
