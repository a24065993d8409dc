/*
 * Groups a frame count with a width and height, all ints, into an immutable value compared field
 * by field.
 */
package io.element.android.call.ui;

public final class FrameSample {
    public final int framesPerInterval;
    public final int height;
    public final int width;

    /**
     * The count comes first, then width, then height. Nothing rejects zero or negative values.
     */
    public FrameSample(int framesPerInterval, int width, int height) {
        this.framesPerInterval = framesPerInterval;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FrameSample)) {
            return false;
        }
        FrameSample other = (FrameSample) object;
        if (this.framesPerInterval != other.framesPerInterval) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so FrameSample(30, 2, 3) hashes to (30*31 +
        // 2)*31 + 3 = 28895; large values wrap on overflow.
        int hashCode = Integer.hashCode(this.framesPerInterval) * 31;
        int oC = (hashCode + Integer.hashCode(this.width)) * 31;
        return Integer.hashCode(this.height) + oC;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FrameSample(framesPerInterval=");
        sb.append(this.framesPerInterval);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
