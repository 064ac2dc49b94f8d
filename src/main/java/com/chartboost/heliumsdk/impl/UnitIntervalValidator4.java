/*
 * Accepts a boxed Double only when it lies in the closed range 0 to 1. Non-Double values throw
 * ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class UnitIntervalValidator4 implements Predicate {

    public static final UnitIntervalValidator4 INSTANCE = new UnitIntervalValidator4();

    @Override
    public final boolean test(Object value) {
        double t = (Double) value;
        ConfigValue<Long> setting = ConfigValues.longSetting;
        return (t >= 0.0) && (t <= 1.0);
    }
}
