/*
 * A shared singleton predicate that unboxes its argument as a Long and accepts zero or more. Null
 * or a non-Long argument throws during unboxing or the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate7 implements Predicate {
    public static final NonNegativeLongPredicate7 INSTANCE = new NonNegativeLongPredicate7();

    @Override
    public final boolean test(Object obj) {
        long value = (Long) obj;
        RangeHolder.RangeValidator rangeValidator = RangeHolder.validator;
        return value >= 0L;
    }
}
