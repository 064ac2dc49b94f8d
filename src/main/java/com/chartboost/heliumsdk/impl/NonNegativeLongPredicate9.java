/*
 * Shared predicate that is true for a Long of zero or more; null fails on unboxing and other types
 * fail the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate9 implements ValuePredicate {

    public static final NonNegativeLongPredicate9 INSTANCE = new NonNegativeLongPredicate9();

    @Override
    public final boolean test(Object obj) {
        long longValue = (Long) obj;
        Predicates.Companion companion = Predicates.Companion;
        return longValue >= 0L;
    }
}
