package com.chartboost.heliumsdk.impl;

/** Checks on types. */
public final class TypeChecks {
    /** Stands in for a type not known yet. */
    public static final KotlinType PLACEHOLDER = new KotlinType() {
        @Override
        public KotlinType unwrap() {
            return this;
        }
    };

    private TypeChecks() {
    }

    public static boolean isPlaceholder(KotlinType type) {
        return type == PLACEHOLDER;
    }
}
