package uniffi.ruma_events;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN for the Matrix SDK's native string object (the SDK's native library is not served).
 * The native side is a table from handle to string; cloning a handle adds an entry for the same string.
 */
public final class PrivateString {
    private static final Map<Long, String> STRINGS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final long handle;

    /** Adopts a handle that the native side handed out. */
    public PrivateString(long handle) {
        if (!STRINGS.containsKey(handle)) throw new IllegalArgumentException("no string for handle " + handle);
        this.handle = handle;
    }

    /** A new native string holding {@code value}. */
    public PrivateString(String value) {
        this(register(value));
    }

    private static long register(String value) {
        long handle = NEXT_HANDLE.getAndIncrement();
        STRINGS.put(handle, value);
        return handle;
    }

    /** A new handle to the same native string, for the receiving side to own. */
    public long uniffiCloneHandle() {
        return register(STRINGS.get(handle));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrivateString && Objects.equals(toString(), o.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(toString());
    }

    @Override
    public String toString() {
        return STRINGS.get(handle);
    }
}
