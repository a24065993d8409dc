package uniffi.ruma_events;

import java.nio.ByteBuffer;

/**
 * Converts a value of this crate to and from its byte layout in a RustBuffer.
 */
public interface FfiConverterRustBuffer<T> {
    T read(ByteBuffer buf);

    /** The number of bytes that {@link #write} takes for {@code value}. */
    long allocationSize(T value);

    void write(T value, ByteBuffer buf);
}
