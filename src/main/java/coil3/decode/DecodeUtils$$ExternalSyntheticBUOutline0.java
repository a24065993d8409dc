package coil3.decode;

import kotlin.NoWhenBranchMatchedException;

/**
 * R8 outline of an exhaustive `when` that met a subtype it does not list.
 */
public final class DecodeUtils$$ExternalSyntheticBUOutline0 {
    private DecodeUtils$$ExternalSyntheticBUOutline0() {
    }

    public static void m() {
        throw new NoWhenBranchMatchedException();
    }
}
