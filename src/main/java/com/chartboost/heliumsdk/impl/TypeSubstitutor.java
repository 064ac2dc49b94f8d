package com.chartboost.heliumsdk.impl;

/** Applies a type substitution to the types of descriptors. */
public class TypeSubstitutor {
    public final TypeMapper substitution;

    public TypeSubstitutor(TypeMapper substitution) {
        this.substitution = substitution;
    }

    public boolean isEmpty() {
        return substitution.isEmpty();
    }
}
