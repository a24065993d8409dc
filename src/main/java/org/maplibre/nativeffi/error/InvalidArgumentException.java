package org.maplibre.nativeffi.error;

/** An argument the native side refuses (status -1). */
public final class InvalidArgumentException extends NativeException {
    public InvalidArgumentException(int status, int nativeStatus, String message) {
        super(status, nativeStatus, message);
    }
}
