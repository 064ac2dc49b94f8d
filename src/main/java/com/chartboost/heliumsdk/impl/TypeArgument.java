package com.chartboost.heliumsdk.impl;

/** A type argument: a type with a variance, or the star projection. */
public interface TypeArgument {
    boolean isStar();

    ProjectionVariance getVariance();

    KotlinType getType();
}
