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
}
