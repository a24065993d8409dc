package androidx.camera.camera2.adapter;

/**
 * R8 outlines shared by the app's value classes: one hashCode step each, or a three-part concat.
 */
public final class ZoomValue$$ExternalSyntheticOutline0 {
    private ZoomValue$$ExternalSyntheticOutline0() {
    }

    public static int m(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int m(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }
}
