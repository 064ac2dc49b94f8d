/*
 * Singleton predicate for a Long from 1 to 100 inclusive: 0 and 101 fail, 1 and 100 pass; null
 * fails on unboxing.
 */
package com.chartboost.heliumsdk.impl;

public final class LongInRange1To100 implements Predicate {
    public static final LongInRange1To100 INSTANCE = new LongInRange1To100();

    @Override
    public final boolean test(Object obj) {
        long it = (Long) obj;
        RangeHolder.RangeValidator rangeValidator = RangeHolder.rangeValidator;
        return it > 0 && it <= 100;
    }
}
