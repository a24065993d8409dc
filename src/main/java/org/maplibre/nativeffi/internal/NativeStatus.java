package org.maplibre.nativeffi.internal;

import org.maplibre.nativeffi.error.InvalidArgumentException;
import org.maplibre.nativeffi.error.InvalidStateException;
import org.maplibre.nativeffi.error.NativeException;

/** Status codes of the native calls: 0 is success, -1 an invalid argument, -2 an invalid state. */
public final class NativeStatus {
    private NativeStatus() {
    }

    /** Returns on success and throws the error type of any other status. */
    public static void check(int status) {
        if (status == 0) {
            return;
        }
        String message = "native call failed with status " + status;
        if (status == -1) {
            throw new InvalidArgumentException(status, status, message);
        }
        if (status == -2) {
            throw new InvalidStateException(status, status, message);
        }
        throw new NativeException(status, status, message);
    }
}
