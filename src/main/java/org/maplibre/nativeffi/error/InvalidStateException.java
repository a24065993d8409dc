package org.maplibre.nativeffi.error;

/** A call on a handle in the wrong state, such as a closed one (status -2). */
public final class InvalidStateException extends NativeException {
    public InvalidStateException(int status, int nativeStatus, String message) {
        super(status, nativeStatus, message);
    }
}
