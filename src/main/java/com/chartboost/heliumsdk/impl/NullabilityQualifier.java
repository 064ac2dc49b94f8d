package com.chartboost.heliumsdk.impl;

/** A nullability a Java annotation gives to the types it applies to. */
public final class NullabilityQualifier {
    public final NullabilityKind kind;

    public NullabilityQualifier(NullabilityKind kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NullabilityQualifier && ((NullabilityQualifier) o).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return "NullabilityQualifier(kind=" + kind + ")";
    }
}
