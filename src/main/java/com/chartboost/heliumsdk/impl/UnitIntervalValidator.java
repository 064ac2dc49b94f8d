/*
 * Accepts a Double from 0.0 to 1.0 inclusive; NaN fails both bounds.
 */
package com.chartboost.heliumsdk.impl;

public final class UnitIntervalValidator implements ValuePredicate {
    public static final UnitIntervalValidator INSTANCE = new UnitIntervalValidator();

    @Override
    public final boolean test(Object value) {
        // A non-Double value throws ClassCastException.
        double its = (Double) value;
        ConfigKey<Long> key = ConfigKeys.longKey;
        return ((its >= 0.0f) && (its <= 1.0f));
    }
}
