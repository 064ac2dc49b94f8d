/*
 * Accepts a Double only when it lies in the closed range from 0 to 1, so 0.0 and 1.0 pass and NaN
 * fails.
 */
package com.chartboost.heliumsdk.impl;

public final class UnitIntervalPredicate implements Predicate {
    public static final UnitIntervalPredicate INSTANCE = new UnitIntervalPredicate();

    @Override
    public final boolean test(Object obj) {
        // A non-Double argument throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        double doubleValue = (Double) obj;
        Logger2 logger = CacheConstants.LOGGER;
        return 0.0d <= doubleValue && doubleValue <= 1.0d;
    }
}
