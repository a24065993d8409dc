/*
 * Stand-in for the native RTC media engine (the matrix_rtc_ffi library behind UniffiLib), which
 * UniffiLib loads when no native library is there. It is not the engine and moves no media: it
 * keeps each session in memory (published tracks, mute state, participants, roster, constraints,
 * a queue of events), hands out and frees handles, and completes the async calls' futures from
 * that state. A method call consumes the session handle it is given, as the native side does.
 */
package org.gallarel.rtc;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

public final class MediaEngineStandIn implements UniffiLib {
    private static final byte CALL_ERROR = 1;
    private static final byte POLL_READY = 0;
    private static final Map<Long, Object> handles = new ConcurrentHashMap<>();
    private static final Map<Long, Memory> buffers = new ConcurrentHashMap<>();
    private static final Map<Long, Future> futures = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(0x1000);
    private static volatile UniffiRustFutureContinuationCallback wake;

    /** Opens a session for the local member and returns its handle. */
    public static Pointer open(String localIdentity) {
        return handle(new Session(localIdentity));
    }

    @Override
    public Pointer uniffi_matrix_rtc_ffi_fn_constructor_mediasession_connect(RustBuffer.ByValue localIdentity, UniffiRustCallStatus status) {
        return open(FfiConverterString.INSTANCE.lift(localIdentity));
    }

    /** Whether a handle is still held: handed out, and not yet freed or consumed by a call. */
    public static boolean holds(Pointer handle) {
        return handles.containsKey(Pointer.nativeValue(handle));
    }

    /** A remote member joins the session's call: a participant, a tile and an event. */
    public static void join(Pointer session, FfiParticipant participant) {
        Session s = session(session);
        synchronized (s) {
            s.participants.add(participant);
            s.event(new FfiCallEvent.ParticipantJoined(participant));
            s.emitRoster();
        }
    }

    private static final class Session {
        final String identity;
        final Set<FfiStreamKind> published = EnumSet.noneOf(FfiStreamKind.class);
        final Set<FfiStreamKind> muted = EnumSet.noneOf(FfiStreamKind.class);
        final List<FfiParticipant> participants = new ArrayList<>();
        final Map<FfiStreamRef, FfiMediaConstraints> constraints = new HashMap<>();
        final ArrayDeque<FfiCallEvent> events = new ArrayDeque<>();
        final List<Future> eventWaiters = new ArrayList<>();
        final List<Future> rosterWaiters = new ArrayList<>();
        final List<Future> stateWaiters = new ArrayList<>();
        final List<Future> interruptionWaiters = new ArrayList<>();
        long detailOffset;
        long detailLen;
        List<FfiTileId> detailAlso = List.of();
        FfiLocalState localState;
        boolean connected = true;

        Session(String identity) {
            this.identity = identity;
        }

        /** The local tile first, then one per participant in joining order. */
        FfiTileRoster roster() {
            List<FfiTileId> tiles = new ArrayList<>();
            tiles.add(new FfiTileId(identity));
            for (FfiParticipant p : participants) tiles.add(new FfiTileId(p.getMemberId()));
            List<FfiTileId> detail = new ArrayList<>(tiles.subList((int) Math.min(detailOffset, tiles.size()),
                    (int) Math.min(detailOffset + detailLen, tiles.size())));
            for (FfiTileId t : detailAlso) if (tiles.contains(t) && !detail.contains(t)) detail.add(t);
            return new FfiTileRoster(tiles, detail);
        }

        /** Receive stats of a remote stream; none for a stream not published or not enabled. */
        FfiReceiveStats stats(FfiStreamRef ref) {
            FfiMediaConstraints c = constraints.get(ref);
            if (!publishes(ref.getMemberId(), ref.getKind()) || (c != null && !c.getEnabled())) return null;
            // No media moves through the stand-in, so nothing has been received or lost.
            return new FfiReceiveStats(0, 0);
        }

        boolean publishes(String memberId, FfiStreamKind kind) {
            for (FfiParticipant p : participants) if (p.getMemberId().equals(memberId)) return p.getPublished().contains(kind);
            return false;
        }

        void event(FfiCallEvent e) {
            if (eventWaiters.isEmpty()) events.add(e);
            else eventWaiters.remove(0).resolve(() -> FfiConverterTypeFfiCallEvent.INSTANCE.lower(e), null);
        }

        void emitRoster() {
            FfiTileRoster r = roster();
            // A waiter woken here may wait again at once: it waits for the next emission.
            List<Future> woken = new ArrayList<>(rosterWaiters);
            rosterWaiters.clear();
            for (Future f : woken) f.resolve(() -> FfiConverterTypeFfiTileRoster.INSTANCE.lower(r), null);
        }

        void emitLocalState() {
            FfiLocalState state = new FfiLocalState(new ArrayList<>(published), new ArrayList<>(muted));
            localState = state;
            List<Future> woken = new ArrayList<>(stateWaiters);
            stateWaiters.clear();
            for (Future f : woken) f.resolve(() -> FfiConverterTypeFfiLocalState.INSTANCE.lower(state), null);
        }

        /** Why a change to the local tracks can't be made, or null if it can. */
        String refusal(FfiStreamKind kind, boolean mustBePublished) {
            if (!connected) return "the session is disconnected";
            if (published.contains(kind) != mustBePublished) return kind + (mustBePublished ? " is not published" : " is already published");
            return null;
        }
    }

    /** A native future: its value is lowered only when completed, so a freed one leaves nothing. */
    private static final class Future {
        private Supplier<Object> value;
        private String error;
        private boolean done;
        private long waiting = -1;

        void resolve(Supplier<Object> value, String error) {
            long w;
            synchronized (this) {
                this.value = value;
                this.error = error;
                done = true;
                w = waiting;
            }
            if (w != -1) wake.callback(w, POLL_READY);
        }
    }

    private static Pointer handle(Object target) {
        long id = nextHandle.addAndGet(8);
        handles.put(id, target);
        return new Pointer(id);
    }

    private static Session session(Pointer ptr) {
        Object target = handles.get(Pointer.nativeValue(ptr));
        if (!(target instanceof Session)) throw new IllegalStateException("no session under " + ptr);
        return (Session) target;
    }

    private static Session take(Pointer ptr) {
        Session s = session(ptr);
        handles.remove(Pointer.nativeValue(ptr));
        return s;
    }

    private static void free(Pointer ptr) {
        if (handles.remove(Pointer.nativeValue(ptr)) == null) throw new IllegalStateException("freeing unknown handle " + ptr);
    }

    private static long future(List<Future> waiters, Supplier<Object> value, String error) {
        Future f = new Future();
        long id = nextHandle.addAndGet(8);
        futures.put(id, f);
        if (waiters != null) waiters.add(f);
        else f.resolve(value, error);
        return id;
    }

    private static long done(Supplier<Object> value) {
        return future(null, value, null);
    }

    private static long failed(String error) {
        return future(null, null, error);
    }

    private static RustBuffer.ByValue optionalHandle(boolean present, String what) {
        ByteBuffer b = ByteBuffer.allocate(present ? 9 : 1).put((byte) (present ? 1 : 0));
        if (present) b.putLong(Pointer.nativeValue(handle(what)));
        return RustBuffer.of(b.array());
    }

    private static FfiStreamKind kind(RustBuffer.ByValue kind) {
        return FfiConverterTypeFfiStreamKind.INSTANCE.lift(kind);
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_continuation_callback_set(UniffiRustFutureContinuationCallback callback) {
        wake = callback;
    }

    @Override
    public RustBuffer.ByValue ffi_matrix_rtc_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus status) {
        Memory memory = new Memory(Math.max(size, 1));
        buffers.put(Pointer.nativeValue(memory), memory);
        RustBuffer.ByValue buf = new RustBuffer.ByValue();
        buf.capacity = size;
        buf.data = memory;
        return buf;
    }

    @Override
    public void ffi_matrix_rtc_ffi_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus status) {
        // Only the map entry goes, and JNA frees the Memory once it is collected, whereas UniFFI's
        // rustbuffer_free releases the Rust allocation during the call.
        if (buf.data != null) buffers.remove(Pointer.nativeValue(buf.data));
    }

    private void poll(long handle, long data) {
        Future f = futures.get(handle);
        synchronized (f) {
            if (!f.done) {
                f.waiting = data;
                return;
            }
        }
        wake.callback(data, POLL_READY);
    }

    private Object complete(long handle, UniffiRustCallStatus status) {
        Future f = futures.get(handle);
        if (f.error == null) return f.value.get();
        status.code = CALL_ERROR;
        status.error_buf = FfiConverterString.INSTANCE.lower(f.error);
        return null;
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_poll_void(long handle, long data) {
        poll(handle, data);
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_complete_void(long handle, UniffiRustCallStatus status) {
        complete(handle, status);
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_free_void(long handle) {
        futures.remove(handle);
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_poll_rust_buffer(long handle, long data) {
        poll(handle, data);
    }

    @Override
    public RustBuffer.ByValue ffi_matrix_rtc_ffi_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status) {
        Object value = complete(handle, status);
        return value == null ? new RustBuffer.ByValue() : (RustBuffer.ByValue) value;
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_free_rust_buffer(long handle) {
        futures.remove(handle);
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_poll_pointer(long handle, long data) {
        poll(handle, data);
    }

    @Override
    public Pointer ffi_matrix_rtc_ffi_rust_future_complete_pointer(long handle, UniffiRustCallStatus status) {
        return (Pointer) complete(handle, status);
    }

    @Override
    public void ffi_matrix_rtc_ffi_rust_future_free_pointer(long handle) {
        futures.remove(handle);
    }

    @Override
    public Pointer uniffi_matrix_rtc_ffi_fn_clone_mediasession(Pointer ptr, UniffiRustCallStatus status) {
        // Each clone gets a fresh id for the same session, unlike UniFFI's native clone, which
        // returns the same pointer with the Arc's strong count raised; here each id is removed
        // once, by a method call or a free.
        return handle(session(ptr));
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_free_mediasession(Pointer ptr, UniffiRustCallStatus status) {
        free(ptr);
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_free_ffilocaltrack(Pointer ptr, UniffiRustCallStatus status) {
        free(ptr);
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_free_audioframestream(Pointer ptr, UniffiRustCallStatus status) {
        free(ptr);
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_free_videoframestream(Pointer ptr, UniffiRustCallStatus status) {
        free(ptr);
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_disconnect(Pointer ptr) {
        Session s = take(ptr);
        synchronized (s) {
            s.connected = false;
            s.event(FfiCallEvent.Disconnected.INSTANCE);
        }
        return done(() -> null);
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_next_event(Pointer ptr) {
        Session s = take(ptr);
        synchronized (s) {
            FfiCallEvent e = s.events.poll();
            if (e == null) return future(s.eventWaiters, null, null);
            return done(() -> FfiConverterTypeFfiCallEvent.INSTANCE.lower(e));
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_next_interruptions(Pointer ptr) {
        Session s = take(ptr);
        // The stand-in has no devices for the system to take away, so this waits for ever.
        synchronized (s) {
            return future(s.interruptionWaiters, null, null);
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_next_local_state(Pointer ptr) {
        Session s = take(ptr);
        synchronized (s) {
            return future(s.stateWaiters, null, null);
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_next_roster(Pointer ptr) {
        Session s = take(ptr);
        synchronized (s) {
            return future(s.rosterWaiters, null, null);
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_publish(Pointer ptr, RustBuffer.ByValue options) {
        Session s = take(ptr);
        FfiStreamKind kind = FfiConverterTypeFfiPublishOptions.INSTANCE.lift(options).getKind();
        synchronized (s) {
            String refusal = s.refusal(kind, false);
            if (refusal != null) return failed(refusal);
            s.published.add(kind);
            s.emitLocalState();
            Pointer track = handle("local " + kind + " track");
            return done(() -> track);
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_receive_stats(Pointer ptr, RustBuffer.ByValue memberId, RustBuffer.ByValue kind) {
        Session s = take(ptr);
        FfiStreamRef ref = new FfiStreamRef(FfiConverterString.INSTANCE.lift(memberId), kind(kind));
        synchronized (s) {
            FfiReceiveStats stats = s.stats(ref);
            return done(() -> FfiConverterOptionalTypeFfiReceiveStats.INSTANCE.lower(stats));
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_receive_stats_for(Pointer ptr, RustBuffer.ByValue streams) {
        Session s = take(ptr);
        List<FfiStreamStats> result = new ArrayList<>();
        synchronized (s) {
            for (FfiStreamRef ref : FfiConverterSequenceTypeFfiStreamRef.INSTANCE.lift(streams)) result.add(new FfiStreamStats(ref, s.stats(ref)));
        }
        return done(() -> FfiConverterSequenceTypeFfiStreamStats.INSTANCE.lower(result));
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_set_local_muted(Pointer ptr, RustBuffer.ByValue kind, byte muted) {
        Session s = take(ptr);
        FfiStreamKind k = kind(kind);
        synchronized (s) {
            String refusal = s.refusal(k, true);
            if (refusal != null) return failed(refusal);
            if (muted != 0) s.muted.add(k);
            else s.muted.remove(k);
            s.emitLocalState();
            return done(() -> null);
        }
    }

    @Override
    public long uniffi_matrix_rtc_ffi_fn_method_mediasession_unpublish(Pointer ptr, RustBuffer.ByValue kind) {
        Session s = take(ptr);
        FfiStreamKind k = kind(kind);
        synchronized (s) {
            String refusal = s.refusal(k, true);
            if (refusal != null) return failed(refusal);
            s.published.remove(k);
            s.muted.remove(k);
            s.emitLocalState();
            return done(() -> null);
        }
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_audio_stream(
            Pointer ptr, RustBuffer.ByValue memberId, RustBuffer.ByValue kind, UniffiRustCallStatus status) {
        Session s = take(ptr);
        String member = FfiConverterString.INSTANCE.lift(memberId);
        FfiStreamKind k = kind(kind);
        synchronized (s) {
            return optionalHandle(s.publishes(member, k), member + " audio stream");
        }
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_video_stream(
            Pointer ptr, RustBuffer.ByValue memberId, RustBuffer.ByValue kind, UniffiRustCallStatus status) {
        Session s = take(ptr);
        String member = FfiConverterString.INSTANCE.lift(memberId);
        FfiStreamKind k = kind(kind);
        synchronized (s) {
            return optionalHandle(s.publishes(member, k), member + " video stream");
        }
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_interruptions(Pointer ptr, UniffiRustCallStatus status) {
        take(ptr);
        return FfiConverterTypeFfiInterruptions.INSTANCE.lower(new FfiInterruptions(List.of()));
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_local_identity(Pointer ptr, UniffiRustCallStatus status) {
        return FfiConverterString.INSTANCE.lower(take(ptr).identity);
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_local_state(Pointer ptr, UniffiRustCallStatus status) {
        Session s = take(ptr);
        synchronized (s) {
            return FfiConverterOptionalTypeFfiLocalState.INSTANCE.lower(s.localState);
        }
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_participants(Pointer ptr, UniffiRustCallStatus status) {
        Session s = take(ptr);
        synchronized (s) {
            return FfiConverterSequenceTypeFfiParticipant.INSTANCE.lower(new ArrayList<>(s.participants));
        }
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_roster(Pointer ptr, UniffiRustCallStatus status) {
        Session s = take(ptr);
        synchronized (s) {
            return FfiConverterTypeFfiTileRoster.INSTANCE.lower(s.roster());
        }
    }

    @Override
    public RustBuffer.ByValue uniffi_matrix_rtc_ffi_fn_method_mediasession_unverified_participants(Pointer ptr, UniffiRustCallStatus status) {
        Session s = take(ptr);
        List<String> unverified = new ArrayList<>();
        synchronized (s) {
            for (FfiParticipant p : s.participants) if (!p.getVerified()) unverified.add(p.getMemberId());
        }
        return FfiConverterSequenceString.INSTANCE.lower(unverified);
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_method_mediasession_set_constraints(
            Pointer ptr, RustBuffer.ByValue memberId, RustBuffer.ByValue kind, RustBuffer.ByValue constraints, UniffiRustCallStatus status) {
        Session s = take(ptr);
        FfiStreamRef ref = new FfiStreamRef(FfiConverterString.INSTANCE.lift(memberId), kind(kind));
        FfiMediaConstraints c = FfiConverterTypeFfiMediaConstraints.INSTANCE.lift(constraints);
        synchronized (s) {
            s.constraints.put(ref, c);
        }
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_method_mediasession_set_detail_window(
            Pointer ptr, int offset, int len, RustBuffer.ByValue also, UniffiRustCallStatus status) {
        Session s = take(ptr);
        List<FfiTileId> tiles = FfiConverterSequenceTypeFfiTileId.INSTANCE.lift(also);
        synchronized (s) {
            s.detailOffset = Integer.toUnsignedLong(offset);
            s.detailLen = Integer.toUnsignedLong(len);
            s.detailAlso = tiles;
            s.emitRoster();
        }
    }

    @Override
    public void uniffi_matrix_rtc_ffi_fn_method_mediasession_set_ranking_threshold(Pointer ptr, int tiles, UniffiRustCallStatus status) {
        // Ranking would reorder tiles by speaking activity; no one speaks in the stand-in, so the
        // roster keeps its joining order whatever the threshold.
        take(ptr);
    }
}
