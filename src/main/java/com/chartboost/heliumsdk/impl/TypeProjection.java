/*
 * Gives TypeArgument implementations value semantics. equals matches any TypeArgument with the
 * same star flag, variance and type. hashCode mixes the variance with 19 for placeholder types, 17
 * for star projections, or the type's own hash. toString prints "*", the bare type when invariant,
 * or the variance followed by the type.
 */
package com.chartboost.heliumsdk.impl;

public abstract class TypeProjection implements TypeArgument {
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeArgument)) return false;

        TypeArgument that = (TypeArgument) other;

        if (this.isStar() != that.isStar()) return false;
        if (this.getVariance() != that.getVariance()) return false;
        if (!this.getType().equals(that.getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.getVariance().hashCode();
        result = 31 * result + (TypeChecks.isPlaceholder(this.getType())
                ? 19
                : (this.isStar() ? 17 : this.getType().hashCode()));
        return result;
    }

    @Override
    public String toString() {
        if (this.isStar()) return "*";
        ProjectionVariance variance = this.getVariance();
        return (variance == ProjectionVariance.INVARIANT)
                ? this.getType().toString()
                : variance + " " + this.getType();
    }
}
