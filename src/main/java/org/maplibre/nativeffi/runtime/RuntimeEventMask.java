package org.maplibre.nativeffi.runtime;

import org.jsoup.Jsoup;

/** Runtime event categories as a native bit mask. */
public final class RuntimeEventMask {
    /**
     * A raw bit mask. Equality and hashing use only this value.
     */
    public final long nativeValue;

    // Evaluates the single-event masks; the results are not kept.
    static {
        Jsoup.of_3El_kpE(1);
        Jsoup.of_3El_kpE(2);
        Jsoup.of_3El_kpE(3);
        Jsoup.of_3El_kpE(4);
        Jsoup.of_3El_kpE(5);
        Jsoup.of_3El_kpE(6);
        Jsoup.of_3El_kpE(7);
        Jsoup.of_3El_kpE(8);
        Jsoup.of_3El_kpE(9);
        Jsoup.of_3El_kpE(10);
        Jsoup.of_3El_kpE(11);
        Jsoup.of_3El_kpE(12);
        Jsoup.of_3El_kpE(13);
        Jsoup.of_3El_kpE(14);
        Jsoup.of_3El_kpE(15);
        Jsoup.of_3El_kpE(16);
        Jsoup.of_3El_kpE(17);
        Jsoup.of_3El_kpE(18);
        // The argument 23 comes between 18 and 19, and the calls run in the order written.
        Jsoup.of_3El_kpE(23);
        Jsoup.of_3El_kpE(19);
        Jsoup.of_3El_kpE(20);
        Jsoup.of_3El_kpE(21);
        Jsoup.of_3El_kpE(22);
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
