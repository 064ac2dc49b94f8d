/*
 * Singleton predicate that unboxes its argument as a Long and accepts it only when it is zero or
 * greater.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate25 implements Predicate {
    public static final NonNegativeLongPredicate25 INSTANCE = new NonNegativeLongPredicate25();

    @Override
    public final boolean test(Object obj) {
        // A non-Long argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        long j = (Long) obj;
        ValueRules.Defaults defaults = ValueRules.DEFAULTS;
        return j >= 0;
    }
}
