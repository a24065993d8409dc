/*
 * Holds four edge offsets in dp as an immutable value, with equality, a matching hash and a
 * toString that prints each edge in Dp style.
 */
package io.element.android.call.ui;

public final class FloatingInsets {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments run left, top, right, bottom. No edge is checked, and NaN is accepted and printed
     * as Dp.Unspecified.
     */
    public FloatingInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once; otherwise all four edges must match. Because
        // Float.compare is used, two insets whose bottom is NaN count as equal.
        if (this != object) {
            if (!(object instanceof FloatingInsets)) {
                return false;
            }
            FloatingInsets other = (FloatingInsets) object;
            // Edges are compared with Float.compare, as Dp does, and hashCode hashes the raw
            // floats, so equal insets hash alike.
            if (Float.compare(this.left, other.left) != 0) {
                return false;
            }
            if (Float.compare(this.top, other.top) != 0) {
                return false;
            }
            if (Float.compare(this.right, other.right) != 0) {
                return false;
            }
            if (Float.compare(this.bottom, other.bottom) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same edge order as equals, each step times 31.
        int hcW = Float.hashCode(this.left) * 31;
        int oO = (hcW + Float.hashCode(this.top)) * 31;
        int oO2 = (oO + Float.hashCode(this.right)) * 31;
        return Float.hashCode(this.bottom) + oO2;
    }

    @Override
    public final String toString() {
        // For example, new FloatingInsets(8, 0, 8, NaN) prints as FloatingInsets(left=8.0.dp,
        // top=0.0.dp, right=8.0.dp, bottom=Dp.Unspecified).
        String leftDp = Float.isNaN(this.left) ? "Dp.Unspecified" : this.left + ".dp";
        String topDp = Float.isNaN(this.top) ? "Dp.Unspecified" : this.top + ".dp";
        String rightDp = Float.isNaN(this.right) ? "Dp.Unspecified" : this.right + ".dp";
        String bottomDp = Float.isNaN(this.bottom) ? "Dp.Unspecified" : this.bottom + ".dp";
        StringBuilder sb = new StringBuilder("FloatingInsets(left=");
        sb.append(leftDp);
        sb.append(", top=");
        sb.append(topDp);
        sb.append(", right=");
        sb.append(rightDp);
        sb.append(", bottom=");
        sb.append(bottomDp);
        sb.append(")");
        return sb.toString();
    }
}
