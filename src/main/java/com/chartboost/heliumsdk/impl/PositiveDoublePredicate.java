package com.chartboost.heliumsdk.impl;

public final class PositiveDoublePredicate implements Predicate {
    public static final PositiveDoublePredicate INSTANCE = new PositiveDoublePredicate();

    @Override
    public final boolean test(Object obj) {
        // Unboxing cast: a null or non-Double argument throws instead of returning false.
        double d = ((Double) obj).doubleValue();
        // Reading the static field makes sure the rules class is initialized
        DoubleRules.Rule unit = DoubleRules.rule;
        // Zero fails, and so does NaN, since any comparison with NaN is false.
        return d > 0.0;
    }
}
