package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate8 implements Predicate {
    public static final NonNegativeLongPredicate8 INSTANCE = new NonNegativeLongPredicate8();

    @Override
    public final boolean test(Object obj) {
        // Unboxing cast: null or a non-Long argument throws instead of returning false.
        long num = ((Long) obj).longValue();
        // Reading the static field makes sure the rule set class is initialized
        RuleSet.DurationUnit ruleSetUnit = RuleSet.durationUnit;
        // Zero passes; only negative values fail.
        return num >= 0L;
    }
}
