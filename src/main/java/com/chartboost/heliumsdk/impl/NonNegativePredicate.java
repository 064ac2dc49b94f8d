/*
 * Accepts a boxed Long that is zero or positive; input that is not a Long throws
 * ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativePredicate implements Predicate {
    public static final NonNegativePredicate INSTANCE = new NonNegativePredicate();

    @Override
    public final boolean test(Object time) {
        long longValue = (Long) time;
        return longValue >= 0;
    }
}
