/*
 * Accepts a Double only within the closed range 0.0 to 1.0; a non-Double argument fails the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class DoubleUnitRangePredicate implements ValuePredicate {
    public static final DoubleUnitRangePredicate INSTANCE = new DoubleUnitRangePredicate();

    @Override // com.chartboost.heliumsdk.impl.ValuePredicate
    public final boolean test(Object obj) {
        double value = (Double) obj;
        FractionSetting.Companion companion = FractionSetting.Companion;
        return 0.0d <= value && value <= 1.0d;
    }
}
