/*
 * Holds the call stage's size and spacing figures as an immutable value with value equality. The
 * tile aspect, column counts and spotlight aspect are fixed and appear only in equals, hashCode
 * and toString, so two metrics differ only through width, height, gap, margin, controlsClearance
 * and density.
 */
package io.element.android.call.ui;

public final class CallStageMetrics {
    public static final CallStageMetrics$Companion Companion = new CallStageMetrics$Companion();
    public final float controlsClearance;
    public final float density;
    public final float gap;
    public final float height;
    public final float margin;
    public final float width;

    /**
     * Stores the six floats as given, with no range checks. In equals they are compared with
     * Float.compare, so NaN matches NaN and 0.0f differs from -0.0f.
     */
    public CallStageMetrics(float width, float height, float gap, float margin, float controlsClearance, float density) {
        this.width = width;
        this.height = height;
        this.gap = gap;
        this.margin = margin;
        this.controlsClearance = controlsClearance;
        this.density = density;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CallStageMetrics) {
            CallStageMetrics other = (CallStageMetrics) object;
            if (Float.compare(this.width, other.width) == 0) {
                if (Float.compare(this.height, other.height) == 0) {
                    if (Float.compare(this.gap, other.gap) == 0) {
                        if (Float.compare(this.margin, other.margin) == 0) {
                            if (Float.compare(this.controlsClearance, other.controlsClearance) == 0) {
                                // Both sides of these two checks are the fixed aspects, so they
                                // always pass and the real comparison ends with density.
                                if (Float.compare(1.3333334f, 1.3333334f) == 0) {
                                    if (Float.compare(1.7777778f, 1.7777778f) == 0) {
                                        if (Float.compare(this.density, other.density) != 0) {
                                            return false;
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the usual multiply-by-31 step, and int overflow simply wraps. It
        // also folds in the fixed aspects and the column counts 2 and 4. These constant terms
        // shift every hash alike, so equal metrics still hash equally.
        int hcW = Float.hashCode(this.width) * 31;
        int oO = (hcW + Float.hashCode(this.height)) * 31;
        int oO2 = (oO + Float.hashCode(this.gap)) * 31;
        int oO3 = (oO2 + Float.hashCode(this.margin)) * 31;
        int oO4 = (((((oO3 + Float.hashCode(this.controlsClearance)) * 31
                + Float.hashCode(1.3333334f)) * 31
                + Integer.hashCode(2)) * 31
                + Integer.hashCode(4)) * 31
                + Float.hashCode(1.7777778f)) * 31;
        return Float.hashCode(this.density) + oO4;
    }

    /** @return Whether the stage is wider than it is tall. */
    public final boolean isLandscape() {
        // A square stage, say 360 by 360, is not landscape because the test is strict.
        return this.width > this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallStageMetrics(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", gap=");
        sb.append(this.gap);
        sb.append(", margin=");
        sb.append(this.margin);
        sb.append(", controlsClearance=");
        sb.append(this.controlsClearance);
        // The fixed values are written here as literals, not read from fields.
        sb.append(", tileAspect=1.3333334, columns=2, landscapeColumns=4, spotlightAspect=1.7777778, density=");
        sb.append(this.density);
        sb.append(")");
        return sb.toString();
    }
}
