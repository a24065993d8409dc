package androidx.collection;

/**
 * R8 outline of one hashCode step over a long field.
 */
public final class IntIntPair$$ExternalSyntheticOutline0 {
    private IntIntPair$$ExternalSyntheticOutline0() {
    }

    public static int m(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
