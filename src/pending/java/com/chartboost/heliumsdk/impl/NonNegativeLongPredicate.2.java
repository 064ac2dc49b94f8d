/*
 * Accepts a boxed Long that is zero or positive, shared through the single INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate implements Predicate {
    public static final NonNegativeLongPredicate INSTANCE = new NonNegativeLongPredicate();
    @Override
    public final boolean test(Object value) {
        // Unboxing throws ClassCastException for a non-Long value and NullPointerException for
        // null.
        long longValue = (Long) value;
        NumericLimits.Companion companion = NumericLimits.Companion;
        // Zero passes, while -1 and any other negative value fail.
        return longValue >= 0L;
    }
}
