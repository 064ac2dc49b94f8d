package com.chartboost.heliumsdk.impl;

public final class DefaultValidator implements Predicate {
    /** Accepts every value. */
    public static final DefaultValidator INSTANCE = new DefaultValidator();

    @Override
    public boolean test(Object value) {
        return true;
    }
}
