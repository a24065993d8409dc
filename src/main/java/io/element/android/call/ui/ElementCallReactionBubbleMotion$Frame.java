/*
 * Bundles seven floats into an immutable value with field-by-field equality, a matching hash and a
 * readable toString. This lets frames be compared or used as map keys. Nothing here computes or
 * checks the values.
 */
package io.element.android.call.ui;

/**
 * Where, how large and how transparent the bubble is at one instant.
 */
public final class ElementCallReactionBubbleMotion$Frame {
    /**
     * Each value is kept exactly as passed: nothing here clamps alpha to 0..1, limits rotation or
     * keeps scale positive.
     */
    public final float alpha;
    public final float centerX;
    public final float centerY;
    public final float flexX;
    public final float flexY;
    public final float rotationDegrees;
    public final float scale;

    /**
     * The arguments run centre, scale, rotation, alpha, then the two flex values, which differs
     * from the order the fields are declared in.
     */
    public ElementCallReactionBubbleMotion$Frame(float centerX, float centerY, float scale, float rotationDegrees, float alpha, float flexX, float flexY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.rotationDegrees = rotationDegrees;
        this.alpha = alpha;
        this.flexX = flexX;
        this.flexY = flexY;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ElementCallReactionBubbleMotion$Frame)) {
            return false;
        }
        ElementCallReactionBubbleMotion$Frame other = (ElementCallReactionBubbleMotion$Frame) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.centerX, other.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, other.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.scale, other.scale) != 0) {
            return false;
        }
        if (Float.compare(this.rotationDegrees, other.rotationDegrees) != 0) {
            return false;
        }
        if (Float.compare(this.alpha, other.alpha) != 0) {
            return false;
        }
        if (Float.compare(this.flexX, other.flexX) != 0) {
            return false;
        }
        return Float.compare(this.flexY, other.flexY) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field, in the same
        // field order as equals; overflow wraps.
        int hcW = Float.hashCode(this.centerX) * 31;
        int oO = (hcW + Float.hashCode(this.centerY)) * 31;
        int oO2 = (oO + Float.hashCode(this.scale)) * 31;
        int oO3 = (oO2 + Float.hashCode(this.rotationDegrees)) * 31;
        int oO4 = (oO3 + Float.hashCode(this.alpha)) * 31;
        int oO5 = (oO4 + Float.hashCode(this.flexX)) * 31;
        return Float.hashCode(this.flexY) + oO5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Frame(centerX=");
        sb.append(this.centerX);
        sb.append(", centerY=");
        sb.append(this.centerY);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", rotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", flexX=");
        sb.append(this.flexX);
        sb.append(", flexY=");
        sb.append(this.flexY);
        sb.append(")");
        return sb.toString();
    }
}
