/*
 * Predicate singleton that accepts a Long that is zero or positive.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongValidator2 implements Predicate {

    public static final NonNegativeLongValidator2 INSTANCE = new NonNegativeLongValidator2();

    @Override
    public final boolean test(Object value) {
        // Unboxing throws for a null argument, and the cast throws for a non-Long one.
        long longValue = (Long) value;
        LongRules.Companion companion = LongRules.Companion;
        return longValue >= 0L;
    }
}
