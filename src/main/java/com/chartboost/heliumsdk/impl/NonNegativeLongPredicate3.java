/*
 * Shared predicate accepting a boxed Long of zero or more; null fails on unboxing, and non-Long
 * input fails the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate3 implements Predicate {
    public static final NonNegativeLongPredicate3 INSTANCE = new NonNegativeLongPredicate3();

    @Override
    public final boolean test(Object it) {
        long value = ((Long) it).longValue();
        ReflectionHelper.Flag flag = ReflectionHelper.defaultFlag;
        return value >= 0;
    }
}
