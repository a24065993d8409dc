/*
 * Exposes a native media session to Kotlin through JNA, keeping the native handle alive while
 * calls use it and freeing it once. Every method goes through callWithPointer, which counts the
 * call, hands a cloned handle to a native function and releases the count afterwards. Suspending
 * methods pass the native future, with poll, complete and free callbacks, a lift function and an
 * error handler, to uniffiRustCallAsync. Plain methods wrap uniffiRustCall and lift the result
 * directly. The counter starts at 1 for the owner; destroy or close drops that share, and
 * whichever decrement reaches zero runs the registered clean action.
 */
package org.gallarel.rtc

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Open and implementing MediaSessionInterface, so callers may hold either this class or another
 * implementation of the interface.
 */
open class MediaSession : Disposable, AutoCloseable, MediaSessionInterface {
    /**
     * Takes a handle already obtained from the native library; from here on the session is
     * responsible for freeing it exactly once.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // Registers a free action built from the pointer alone, not from this object, and keeps
        // the returned handle so destroy and callWithPointer can trigger the cleanup early through
        // clean().
        cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any attempt to actually use
     * an object constructed this way will fail as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With no pointer, any method call fails, because uniffiClonePointer applies !! to this
        // null pointer.
        pointer = null
        // The registered action receives null, so running it frees nothing.
        cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(null))
    }

    /**
     * Null only for objects made with the NoPointer constructor and fixed for the object's whole
     * life; apart from uniffiClonePointer, methods never pass it to native code and use clones
     * instead.
     */
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    /**
     * Set by the first destroy, so repeated destroy or close calls never drop the owner's share
     * twice.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Reference count: 1 for the owner plus one per call in progress, and 0 once the native object
     * has been freed. Example: an idle session holds 1; a call raises it to 2; destroy during that
     * call lowers it to 1; the call's finally lowers it to 0 and frees the handle.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Drops only the owner's share; if calls are still running, the free is deferred to the last
     * of them.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in progress; otherwise the call that brings the
                // count to 0 cleans up in its finally block.
                cleanable.clean()
            }
        }
    }

    /**
     * The lock serialises concurrent close calls on this object, though destroy's compare-and-set
     * already makes every call after the first a no-op.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Pins the native object while block runs: the count is raised by a compare-and-set loop
     * before the handle is cloned, and lowered in finally even if block throws. For suspending
     * methods block only creates the native future, so the share is held until the future is
     * returned, not until it completes.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        do {
            // Reads the current count, rejects the call if it cannot be raised, and retries when
            // another thread changed it between this read and the compare-and-set.
            val c = this.callCounter.get()
            // 0 means destroy has run and no call holds a share, so the handle may already be
            // freed.
            if (c == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The clone is made inside the counted region, so the stored pointer cannot be freed
            // between the check above and the clone; block always receives this fresh clone, never
            // the stored pointer.
            return block(uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when destroy ran while this call was in flight, which makes this call
                // the last holder.
                cleanable.clean()
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds only the raw pointer and no reference
     * to the session it cleans up after.
     */
    class UniffiCleanAction(private val pointer: Pointer?) :
        Runnable {
        /**
         * Invoked through cleanable.clean(), and passes the pointer to the native free function
         * inside uniffiRustCall.
         */
        override fun run() {
            // A null pointer from the NoPointer constructor means there is nothing to free, so the
            // action does nothing.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_free_mediasession(ptr, status)
                }
            }
        }
    }

    /**
     * Disconnect the session.
     */
    override suspend fun disconnect() =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_disconnect(
                    thisPtr,
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_void(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            MediaFfiException.ErrorHandler,
        )

    /**
     * Await the next call event.
     */
    override suspend fun nextEvent(): FfiCallEvent =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_next_event(
                    thisPtr,
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiCallEvent.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )

    /**
     * Await the next interruptions update.
     */
    override suspend fun nextInterruptions(): FfiInterruptions =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_next_interruptions(
                    thisPtr,
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiInterruptions.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )

    /**
     * Await the next local state.
     */
    override suspend fun nextLocalState(): FfiLocalState =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_next_local_state(
                    thisPtr,
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiLocalState.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )

    /**
     * Await the next tile roster emission.
     */
    override suspend fun nextRoster(): FfiTileRoster =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_next_roster(
                    thisPtr,
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiTileRoster.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )

    /**
     * Publish a local track.
     */
    override suspend fun publish(options: FfiPublishOptions): FfiLocalTrack =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_publish(
                    thisPtr,
                    FfiConverterTypeFfiPublishOptions.lower(options),
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_pointer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_pointer(future) },
            // lift function
            { FfiConverterTypeFfiLocalTrack.lift(it!!) },
            // Error FFI converter
            MediaFfiException.ErrorHandler,
        )

    /**
     * Receive stats for one `(member, kind)`.
     */
    override suspend fun receiveStats(
        memberId: String,
        kind: FfiStreamKind,
    ): FfiReceiveStats? =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_receive_stats(
                    thisPtr,
                    FfiConverterString.lower(memberId),
                    FfiConverterTypeFfiStreamKind.lower(kind),
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeFfiReceiveStats.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )

    /**
     * Batch stats for several streams at once.
     */
    override suspend fun receiveStatsFor(streams: List<FfiStreamRef>): List<FfiStreamStats> =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_receive_stats_for(
                    thisPtr,
                    FfiConverterSequenceTypeFfiStreamRef.lower(streams),
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterSequenceTypeFfiStreamStats.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )

    /**
     * Mute or unmute a local stream.
     */
    override suspend fun setLocalMuted(
        kind: FfiStreamKind,
        muted: Boolean,
    ) = uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_set_local_muted(
                thisPtr,
                FfiConverterTypeFfiStreamKind.lower(kind),
                FfiConverterBoolean.lower(muted),
            )
        },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_void(future, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        MediaFfiException.ErrorHandler,
    )

    /**
     * Stop publishing the local track of `kind`.
     */
    override suspend fun unpublish(kind: FfiStreamKind) =
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_unpublish(
                    thisPtr,
                    FfiConverterTypeFfiStreamKind.lower(kind),
                )
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_poll_void(future, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_rtc_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            MediaFfiException.ErrorHandler,
        )

    /**
     * Retrieve the audio stream for one member and kind, or `null` if there is none.
     */
    override fun audioStream(
        memberId: String,
        kind: FfiStreamKind,
    ): AudioFrameStream? =
        FfiConverterOptionalTypeAudioFrameStream.lift(
            callWithPointer {
                // The optional converter lifts the native result to null or an AudioFrameStream;
                // the status supplied by uniffiRustCall is passed last, as in every blocking call
                // in this class.
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_audio_stream(
                        it,
                        FfiConverterString.lower(memberId),
                        FfiConverterTypeFfiStreamKind.lower(kind),
                        status,
                    )
                }
            },
        )

    /**
     * Blocking counterpart of nextInterruptions: returns the current value from a direct native
     * call instead of suspending on a future.
     */
    override fun interruptions(): FfiInterruptions =
        FfiConverterTypeFfiInterruptions.lift(
            callWithPointer {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_interruptions(it, status)
                }
            },
        )

    /**
     * The native result is lifted into a Kotlin String by FfiConverterString.
     */
    override fun localIdentity(): String =
        FfiConverterString.lift(
            callWithPointer {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_local_identity(it, status)
                }
            },
        )

    /**
     * Unlike nextLocalState, which suspends and yields a non-null value, this returns at once, and
     * the optional converter allows null.
     */
    override fun localState(): FfiLocalState? =
        FfiConverterOptionalTypeFfiLocalState.lift(
            callWithPointer {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_local_state(it, status)
                }
            },
        )

    /**
     * Snapshot of the session's participants.
     */
    override fun participants(): List<FfiParticipant> =
        FfiConverterSequenceTypeFfiParticipant.lift(
            callWithPointer {
                // A new native call is made each time, so the list reflects the participants at
                // the moment this method ran.
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_participants(it, status)
                }
            },
        )

    /**
     * Blocking counterpart of nextRoster: returns the current roster without waiting for a new
     * emission.
     */
    override fun roster(): FfiTileRoster =
        FfiConverterTypeFfiTileRoster.lift(
            callWithPointer {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_roster(it, status)
                }
            },
        )

    /**
     * Set media constraints for a `(member, kind)` stream.
     */
    override fun setConstraints(
        memberId: String,
        kind: FfiStreamKind,
        constraints: FfiMediaConstraints,
    ) = callWithPointer {
        // Each argument is lowered to its native form before the call; nothing is lifted, so the
        // method returns whatever callWithPointer gets back from this block.
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_set_constraints(
                it,
                FfiConverterString.lower(memberId),
                FfiConverterTypeFfiStreamKind.lower(kind),
                FfiConverterTypeFfiMediaConstraints.lower(constraints),
                status,
            )
        }
    }

    /**
     * offset, len and the also list of tile ids are lowered and passed on as they are; no range or
     * overlap checks happen on the Kotlin side.
     */
    override fun setDetailWindow(
        offset: UInt,
        len: UInt,
        also: List<FfiTileId>,
    ) = callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_set_detail_window(
                it,
                FfiConverterUInt.lower(offset),
                FfiConverterUInt.lower(len),
                FfiConverterSequenceTypeFfiTileId.lower(also),
                status,
            )
        }
    }

    /**
     * tiles is lowered as an unsigned value without validation before it reaches the native
     * session.
     */
    override fun setRankingThreshold(tiles: UInt) =
        callWithPointer {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_set_ranking_threshold(
                    it,
                    FfiConverterUInt.lower(tiles),
                    status,
                )
            }
        }

    // Get a unique clone of the underlying Rust pointer, for use in async methods etc
    fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_clone_mediasession(pointer!!, status)
        }

    /**
     * Lifts the native result into a list of strings from a single blocking call.
     */
    override fun unverifiedParticipants(): List<String> =
        FfiConverterSequenceString.lift(
            callWithPointer {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_unverified_participants(it, status)
                }
            },
        )

    /**
     * Retrieve the video stream for one member and kind, or `null` if there is none.
     */
    override fun videoStream(
        memberId: String,
        kind: FfiStreamKind,
    ): VideoFrameStream? =
        FfiConverterOptionalTypeVideoFrameStream.lift(
            callWithPointer {
                // Mirrors audioStream: the optional converter turns the native result into null or
                // a VideoFrameStream.
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_method_mediasession_video_stream(
                        it,
                        FfiConverterString.lower(memberId),
                        FfiConverterTypeFfiStreamKind.lower(kind),
                        status,
                    )
                }
            },
        )

    companion object
}
