package okhttp3.internal;

/**
 * R8 outline of a failed check: throws with the given message.
 */
public final class _UtilJvmKt$$ExternalSyntheticLambda0 {
    private _UtilJvmKt$$ExternalSyntheticLambda0() {
    }

    public static void m$1(String message) {
        throw new RuntimeException(message);
    }

    /** A failed require: throws IllegalArgumentException with the message. */
    public static void m$2(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
