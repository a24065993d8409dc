package org.maplibre.nativeffi.error;

/** A failed native call: status is the binding's code, nativeStatus the native one. */
public class NativeException extends RuntimeException {
    public final int status;
    public final int nativeStatus;

    public NativeException(int status, int nativeStatus, String message) {
        super(message);
        this.status = status;
        this.nativeStatus = nativeStatus;
    }
}
