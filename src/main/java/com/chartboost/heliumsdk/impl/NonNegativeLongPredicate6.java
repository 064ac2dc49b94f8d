/*
 * Shared predicate that accepts a Long of zero or more; a non-Long argument fails the cast with
 * ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate6 implements Predicate {
    public static final NonNegativeLongPredicate6 INSTANCE = new NonNegativeLongPredicate6();

    @Override
    public final boolean test(Object obj) {
        Logger2 logger2 = CacheConstants.LOGGER;
        return ((Long) obj).longValue() >= 0;
    }
}
