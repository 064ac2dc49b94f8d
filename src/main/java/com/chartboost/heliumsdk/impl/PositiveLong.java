/*
 * Singleton predicate accepting a Long strictly above zero: 1 passes, 0 and -5 fail; null fails on
 * unboxing.
 */
package com.chartboost.heliumsdk.impl;

public final class PositiveLong implements Predicate {
    public static final PositiveLong INSTANCE = new PositiveLong();

    @Override
    public final boolean test(Object obj) {
        long it = (Long) obj;
        Logger2 logger1 = Constraints.logger;
        return it > 0;
    }
}
