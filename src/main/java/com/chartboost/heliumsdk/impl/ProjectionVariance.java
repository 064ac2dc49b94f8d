package com.chartboost.heliumsdk.impl;

/** The variance of a type argument; shown as its Kotlin keyword. */
public enum ProjectionVariance {
    INVARIANT(""), IN_VARIANCE("in"), OUT_VARIANCE("out");

    public final String label;

    ProjectionVariance(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
