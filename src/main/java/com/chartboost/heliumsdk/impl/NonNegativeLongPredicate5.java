package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate5 implements ValuePredicate {
    public static final NonNegativeLongPredicate5 INSTANCE = new NonNegativeLongPredicate5();

    @Override
    public final boolean test(Object obj) {
        long longValue = (Long) obj;
        Predicates.Companion companion = Predicates.Companion;
        return longValue >= 0;
    }
}
