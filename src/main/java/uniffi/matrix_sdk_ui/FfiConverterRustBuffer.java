package uniffi.matrix_sdk_ui;

/**
 * Converts a value of this crate to and from its byte layout in a RustBuffer; this crate's
 * converters size and write their values through static methods.
 */
public interface FfiConverterRustBuffer<T> {
}
