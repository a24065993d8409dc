/*
 * Checks that MlnFfiOwnerThread holds an unstarted daemon thread. Once started, it runs tasks put
 * on the loop's queue under the name maplibre-compose-runtime, and it ends within five seconds of
 * an interrupt.
 */
package org.maplibre.compose.mlnffi

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MlnFfiOwnerThreadTest {
    @Test
    fun runsTheRuntimeLoopOnANamedDaemonThread() {
        val loop = MlnFfiRuntimeLoop()
        val owner = MlnFfiOwnerThread(loop).delegate
        assertTrue(owner.isDaemon)
        assertFalse(owner.isAlive)
        owner.start()
        val ranOn = CompletableFuture<String>()
        loop.tasks.put { ranOn.complete(Thread.currentThread().name) }
        assertEquals("maplibre-compose-runtime", ranOn.get(5, TimeUnit.SECONDS))
        owner.interrupt()
        owner.join(5000)
        assertFalse(owner.isAlive)
    }
}
