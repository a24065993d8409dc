package org.maplibre.compose.mlnffi;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The map runtime's loop, run by its owner thread: takes the posted tasks one at a time, in order,
 * until the thread is interrupted. RuntimeHandle and MapHandle call the native side directly,
 * not through this loop.
 */
public final class MlnFfiRuntimeLoop implements Runnable {
    public final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    @Override
    public void run() {
        try {
            while (true) {
                tasks.take().run();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
