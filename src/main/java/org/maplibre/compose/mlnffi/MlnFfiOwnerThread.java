/*
 * Wraps the runtime loop in a thread named "maplibre-compose-runtime", which is created here but
 * not started.
 */
package org.maplibre.compose.mlnffi;

public final class MlnFfiOwnerThread {
    public final Thread delegate;

    public MlnFfiOwnerThread(MlnFfiRuntimeLoop loop) {
        Thread thread = new Thread(loop, "maplibre-compose-runtime");
        // As a daemon, this thread does not keep the JVM alive once other threads end.
        thread.setDaemon(true);
        this.delegate = thread;
    }
}
