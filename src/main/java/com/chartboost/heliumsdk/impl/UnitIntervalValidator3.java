/*
 * Predicate that accepts a Double only within the closed range 0.0 to 1.0. NaN fails both
 * comparisons and is rejected.
 */
package com.chartboost.heliumsdk.impl;

public final class UnitIntervalValidator3 implements Predicate {
    public static final UnitIntervalValidator3 INSTANCE = new UnitIntervalValidator3();

    @Override
    public final boolean test(Object o) {
        double doubleValue = (Double) o;
        Logger2 logger = Constants5.LOGGER;
        return doubleValue >= 0.0d && doubleValue <= 1.0d;
    }
}
