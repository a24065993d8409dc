package org.gallarel.rtc

import com.sun.jna.Callback
import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume

/** Something that holds a native handle and gives it up with destroy(). */
interface Disposable {
    fun destroy()
}

/** Passed to a constructor to build an object without a native handle (a fake). */
object NoPointer

/** A native call that panicked, or failed where it has no error type. */
class InternalException(message: String) : Exception(message)

/** Bytes owned by the native library; the side that receives one frees it. */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /** The bytes, read big-endian as they are written (JNA's buffers come in native order). */
    internal fun asByteBuffer(): ByteBuffer = (data?.getByteBuffer(0, len) ?: ByteBuffer.allocate(0)).order(ByteOrder.BIG_ENDIAN)

    companion object {
        /** A buffer allocated by the library, holding [bytes]. */
        @JvmStatic
        fun of(bytes: ByteArray): ByValue =
            uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rustbuffer_alloc(bytes.size.toLong(), status) }
                .also { buf ->
                    buf.data?.write(0, bytes, 0, bytes.size)
                    buf.len = bytes.size.toLong()
                }

        internal fun free(buf: ByValue) =
            uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rustbuffer_free(buf, status) }
    }
}

/** Filled in by every native call: 0 success, 1 an error of the call's type in error_buf, 2 a panic. */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = UNIFFI_CALL_SUCCESS
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

internal const val UNIFFI_CALL_SUCCESS = 0.toByte()
internal const val UNIFFI_CALL_ERROR = 1.toByte()
internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()

/** Turns the error buffer of a failed call into the exception the call throws. */
internal interface UniffiRustCallStatusErrorHandler<E : Exception> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/** For calls that declare no error: an error status is unexpected. */
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val result = callback(status)
    when (status.code) {
        UNIFFI_CALL_SUCCESS -> return result
        UNIFFI_CALL_ERROR -> throw errorHandler.lift(status.error_buf)
        else -> throw InternalException(
            if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic",
        )
    }
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

/** How the library wakes a poll: called with the data handed to poll and the poll result. */
internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

/** The coroutines waiting on a native future, each under the handle passed to its poll. */
internal object UniffiContinuations : UniffiRustFutureContinuationCallback {
    private val waiting = ConcurrentHashMap<Long, CancellableContinuation<Byte>>()
    private val next = AtomicLong()

    fun insert(continuation: CancellableContinuation<Byte>): Long {
        val handle = next.incrementAndGet()
        waiting[handle] = continuation
        continuation.invokeOnCancellation { waiting.remove(handle) }
        return handle
    }

    override fun callback(data: Long, pollResult: Byte) {
        waiting.remove(data)?.resume(pollResult)
    }
}

/**
 * Awaits a native future: polls until it is ready, completes it (lifting its value or throwing
 * its error), and frees it in every case, cancellation included.
 */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine { pollFunc(rustFuture, UniffiContinuations.insert(it)) }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        freeFunc(rustFuture)
    }
}

/** Runs a registered clean action once: at clean(), or after the registered object is collected. */
interface UniffiCleaner {
    fun interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable
}

/** The media engine's native library (matrix_rtc_ffi), with the functions this binding calls. */
@Suppress("FunctionName")
internal interface UniffiLib : Library {
    companion object {
        val INSTANCE: UniffiLib by lazy {
            val lib = try {
                Native.load("matrix_rtc_ffi", UniffiLib::class.java)
            } catch (e: UnsatisfiedLinkError) {
                // No native engine here: the in-memory stand-in under stubs/ takes its place.
                Class.forName("org.gallarel.rtc.MediaEngineStandIn").getDeclaredConstructor().newInstance() as UniffiLib
            }
            lib.also { it.ffi_matrix_rtc_ffi_rust_future_continuation_callback_set(UniffiContinuations) }
        }

        val CLEANER: UniffiCleaner by lazy {
            val cleaner = java.lang.ref.Cleaner.create()
            object : UniffiCleaner {
                override fun register(value: Any, cleanUpTask: Runnable) = UniffiCleaner.Cleanable(cleaner.register(value, cleanUpTask)::clean)
            }
        }
    }

    fun ffi_matrix_rtc_ffi_rust_future_continuation_callback_set(callback: UniffiRustFutureContinuationCallback)
    fun ffi_matrix_rtc_ffi_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_matrix_rtc_ffi_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)

    fun ffi_matrix_rtc_ffi_rust_future_poll_void(handle: Long, data: Long)
    fun ffi_matrix_rtc_ffi_rust_future_complete_void(handle: Long, status: UniffiRustCallStatus)
    fun ffi_matrix_rtc_ffi_rust_future_free_void(handle: Long)
    fun ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(handle: Long, data: Long)
    fun ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(handle: Long)
    fun ffi_matrix_rtc_ffi_rust_future_poll_pointer(handle: Long, data: Long)
    fun ffi_matrix_rtc_ffi_rust_future_complete_pointer(handle: Long, status: UniffiRustCallStatus): Pointer?
    fun ffi_matrix_rtc_ffi_rust_future_free_pointer(handle: Long)

    fun uniffi_matrix_rtc_ffi_fn_constructor_mediasession_connect(localIdentity: RustBuffer.ByValue, status: UniffiRustCallStatus): Pointer

    fun uniffi_matrix_rtc_ffi_fn_clone_mediasession(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_matrix_rtc_ffi_fn_free_mediasession(ptr: Pointer, status: UniffiRustCallStatus)
    fun uniffi_matrix_rtc_ffi_fn_free_ffilocaltrack(ptr: Pointer, status: UniffiRustCallStatus)
    fun uniffi_matrix_rtc_ffi_fn_free_audioframestream(ptr: Pointer, status: UniffiRustCallStatus)
    fun uniffi_matrix_rtc_ffi_fn_free_videoframestream(ptr: Pointer, status: UniffiRustCallStatus)

    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_disconnect(ptr: Pointer): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_next_event(ptr: Pointer): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_next_interruptions(ptr: Pointer): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_next_local_state(ptr: Pointer): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_next_roster(ptr: Pointer): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_publish(ptr: Pointer, options: RustBuffer.ByValue): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_receive_stats(ptr: Pointer, memberId: RustBuffer.ByValue, kind: RustBuffer.ByValue): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_receive_stats_for(ptr: Pointer, streams: RustBuffer.ByValue): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_set_local_muted(ptr: Pointer, kind: RustBuffer.ByValue, muted: Byte): Long
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_unpublish(ptr: Pointer, kind: RustBuffer.ByValue): Long

    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_audio_stream(
        ptr: Pointer,
        memberId: RustBuffer.ByValue,
        kind: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_video_stream(
        ptr: Pointer,
        memberId: RustBuffer.ByValue,
        kind: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_interruptions(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_local_identity(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_local_state(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_participants(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_roster(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_unverified_participants(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_set_constraints(
        ptr: Pointer,
        memberId: RustBuffer.ByValue,
        kind: RustBuffer.ByValue,
        constraints: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    )
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_set_detail_window(
        ptr: Pointer,
        offset: Int,
        len: Int,
        also: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    )
    fun uniffi_matrix_rtc_ffi_fn_method_mediasession_set_ranking_threshold(ptr: Pointer, tiles: Int, status: UniffiRustCallStatus)
}
