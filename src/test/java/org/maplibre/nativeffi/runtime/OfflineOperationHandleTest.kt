/*
 * Tests OfflineOperationHandle's lifecycle, with handles started through id 6 of
 * TileLodOptionsLambda. Closing and marking consumed each take effect once, discard the native
 * operation and drop the handle from the runtime's children. requireLive checks the runtime, the
 * kind pair and the closed state. A close after the runtime closed still marks the handle
 * consumed, and a handle never closed is reported on System.err once collected.
 */
package org.maplibre.nativeffi.runtime

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.compose.map.TileLodOptionsLambda
import org.maplibre.nativeffi.error.InvalidArgumentException
import org.maplibre.nativeffi.error.InvalidStateException
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC

class OfflineOperationHandleTest {
    private fun start(runtime: RuntimeHandle) = TileLodOptionsLambda(6)(runtime) as OfflineOperationHandle

    @Test
    fun closeDiscardsThroughTheRuntimeOnceAndConsumingIsIdempotent() {
        RuntimeHandle(RuntimeOptions()).use { runtime ->
            val closed = start(runtime)
            val consumed = start(runtime)
            closed.close()
            closed.close()
            // A second native discard of the same id fails with -1, so close has already discarded
            // it.
            assertEquals(-1, MaplibreNativeC.mln_runtime_offline_operation_discard(runtime.requireLiveHandle(), closed.core.id))
            consumed.markConsumed()
            consumed.markConsumed()
            assertEquals(emptyList<String>(), runtime.core.children.get())
            // Each leak report counts one close even though close and markConsumed were each
            // called twice.
            assertEquals(listOf(1, 1), listOf(closed.core.leakReport.closed.get(), consumed.core.leakReport.closed.get()))
        }
    }

    @Test
    fun requireLiveChecksTheRuntimeTheKindsAndTheState() {
        RuntimeHandle(RuntimeOptions()).use { runtime ->
            val handle = start(runtime)
            // On success requireLive returns the native operation id.
            assertEquals(handle.core.id, handle.requireLive(runtime, 4, 3))
            val mismatch = assertThrows(InvalidStateException::class.java) { handle.requireLive(runtime, 4, 2) }
            // The mismatch carries status -2 and names both kind pairs in their printed form.
            assertEquals(-2, mismatch.status)
            assertEquals(
                "OfflineOperationHandle has kind OfflineOperationKind(nativeValue=4)/OfflineOperationResultKind(nativeValue=3), " +
                    "expected OfflineOperationKind(nativeValue=4)/OfflineOperationResultKind(nativeValue=2)",
                mismatch.message,
            )
            RuntimeHandle(RuntimeOptions()).use { other ->
                assertThrows(InvalidArgumentException::class.java) { handle.requireLive(other, 4, 3) }
            }
            handle.close()
            assertThrows(InvalidStateException::class.java) { handle.requireLive(runtime, 4, 3) }
        }
    }

    @Test
    fun aHandleClosedAfterItsRuntimeClosedIsStillMarkedConsumed() {
        val runtime = RuntimeHandle(RuntimeOptions())
        val native = runtime.requireLiveHandle()
        val handle = start(runtime)
        runtime.close()
        assertThrows(InvalidStateException::class.java) { OfflineOperationHandle(runtime, 9, 4, 3) }
        // The handle still retains the native runtime, which takes new maps.
        assertEquals(0, MaplibreNativeC.mln_map_create(native, LongArray(1)))
        // close throws here. Yet the asserts below show it still marked the handle closed and
        // reported it, dropped it from the children, and released the native runtime, which now
        // refuses new maps with -1.
        assertThrows(InvalidStateException::class.java) { handle.close() }
        assertEquals(1, handle.core.closed.get())
        assertEquals(1, handle.core.leakReport.closed.get())
        assertEquals(emptyList<String>(), runtime.core.children.get())
        assertEquals(-1, MaplibreNativeC.mln_map_create(native, LongArray(1)))
        handle.close()
    }

    @Test
    fun anUnclosedHandleIsReportedOnceUnreachable() {
        val err = ByteArrayOutputStream()
        val original = System.err
        System.setErr(PrintStream(err, true))
        try {
            RuntimeHandle(RuntimeOptions()).use { runtime ->
                val id = start(runtime).core.id
                val report = "OfflineOperationHandle was not closed: kind=OfflineOperationKind(nativeValue=4) " +
                    "resultKind=OfflineOperationResultKind(nativeValue=3) id=$id"
                // Collection can't be forced, so the loop asks for GC every 50 ms for up to 20
                // seconds until the report appears.
                val deadline = System.currentTimeMillis() + 20_000
                while (report !in err.toString() && System.currentTimeMillis() < deadline) {
                    System.gc()
                    Thread.sleep(50)
                }
                assertTrue(err.toString(), report in err.toString())
                assertTrue("  Fix: call OfflineOperationHandle.close() when the operation is no longer needed." in err.toString())
            }
        } finally {
            System.setErr(original)
        }
    }
}
