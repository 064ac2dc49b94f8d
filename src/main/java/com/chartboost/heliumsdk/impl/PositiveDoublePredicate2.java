/*
 * Unboxes the argument as a Double and passes only values strictly above zero, so zero, negatives
 * and NaN all fail.
 */
package com.chartboost.heliumsdk.impl;

public final class PositiveDoublePredicate2 implements Predicate {
    public static final PositiveDoublePredicate2 INSTANCE = new PositiveDoublePredicate2();

    @Override
    public final boolean test(Object obj) {
        double doubleValue = (Double) obj;
        ParameterRulesCompanion companion = ParameterRules.Companion;
        return doubleValue > 0.0d;
    }
}
