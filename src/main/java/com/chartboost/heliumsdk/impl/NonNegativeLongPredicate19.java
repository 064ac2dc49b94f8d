/*
 * Singleton predicate that accepts any Long of zero or more.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate19 implements Predicate {
    public static final NonNegativeLongPredicate19 INSTANCE = new NonNegativeLongPredicate19();

    @Override
    public final boolean test(Object l) {
        // A non-Long argument throws ClassCastException and null throws NullPointerException on
        // unboxing; -1 fails, 0 passes.
        long value = (Long) l;
        NumericLimits.Bounds bounds = NumericLimits.NON_NEGATIVE;
        return value >= 0L;
    }
}
