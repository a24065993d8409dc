package org.maplibre.nativeffi.internal.javacpp;

import org.bytedeco.javacpp.BytePointer;

/** Native view of a byte array for a native input; it stays valid until close. */
public final class ByteArrayViewScope implements AutoCloseable {
    private final BytePointer view;

    public ByteArrayViewScope(byte[] bytes) {
        this.view = new BytePointer(bytes);
    }

    public BytePointer getView() {
        return view;
    }

    @Override
    public void close() {
        view.close();
    }
}
