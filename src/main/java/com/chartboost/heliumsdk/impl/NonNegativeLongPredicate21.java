/*
 * Shared stateless predicate accepting a boxed Long that is zero or greater; other types fail the
 * cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate21 implements Predicate {
    public static final NonNegativeLongPredicate21 INSTANCE = new NonNegativeLongPredicate21();

    @Override
    public final boolean test(Object obj) {
        long value = (Long) obj;
        LongValues.Companion companion = LongValues.COMPANION;
        return value >= 0L;
    }
}
