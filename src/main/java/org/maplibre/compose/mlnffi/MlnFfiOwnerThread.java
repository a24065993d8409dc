package org.maplibre.compose.mlnffi;

import io.sentry.transport.RateLimiter$$ExternalSyntheticLambda0;

public final class MlnFfiOwnerThread {
    public final Thread delegate;

    public MlnFfiOwnerThread(MlnFfiRuntime$$ExternalSyntheticLambda3 loop) {
        // Named so it stands out in thread dumps; it is not started here.
        Thread thread = new Thread(new RateLimiter$$ExternalSyntheticLambda0(4, loop), "maplibre-compose-runtime");
        // Daemon, so a running loop never keeps the JVM from exiting.
        thread.setDaemon(true);
        this.delegate = thread;
    }
}
