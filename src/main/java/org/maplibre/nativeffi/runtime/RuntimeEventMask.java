package org.maplibre.nativeffi.runtime;

/** Runtime event categories as a native bit mask. */
public final class RuntimeEventMask {
    /**
     * A raw bit mask. Equality and hashing use only this value.
     */
    public final long nativeValue;

    // Evaluates the single-event masks; the results are not kept.
    static {
        of(1);
        of(2);
        of(3);
        of(4);
        of(5);
        of(6);
        of(7);
        of(8);
        of(9);
        of(10);
        of(11);
        of(12);
        of(13);
        of(14);
        of(15);
        of(16);
        of(17);
        of(18);
        // The argument 23 comes between 18 and 19, and the calls run in the order written.
        of(23);
        of(19);
        of(20);
        of(21);
        of(22);
    }

    /**
     * The mask that holds only the given runtime event type (a native event type value).
     */
    public static long of(int type) {
        return 1L << type;
    }

    /**
     * Any long is accepted, including 0 and bits that name no event.
     */
    public RuntimeEventMask(long nativeValue) {

        this.nativeValue = nativeValue;
    }

    /**
     * Two masks are equal only when all 64 bits match.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof RuntimeEventMask) {
            if (this.nativeValue == ((RuntimeEventMask) o).nativeValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(nativeValue);
    }

    @Override
    public final String toString() {
        return "RuntimeEventMask(nativeValue=" + nativeValue + ")";
    }
}
