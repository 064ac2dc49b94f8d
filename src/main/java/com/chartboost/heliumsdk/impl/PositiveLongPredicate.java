/*
 * Singleton predicate that unboxes its argument as a Long and accepts only values above zero; a
 * null argument throws on unboxing.
 */
package com.chartboost.heliumsdk.impl;

public final class PositiveLongPredicate implements Predicate {
    public static final PositiveLongPredicate INSTANCE = new PositiveLongPredicate();

    @Override
    public final boolean test(Object o) {
        long longValue = (Long) o;
        ValueRules.LongRules.Companion companion = ValueRules.LongRules.Companion;
        return longValue > 0L;
    }
}
