/*
 * Accepts a boxed Double that is zero or greater, so -0.0 passes while -1.0 and NaN fail; any
 * non-Double argument fails the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeDoublePredicate implements Predicate {
    public static final NonNegativeDoublePredicate INSTANCE = new NonNegativeDoublePredicate();

    @Override
    public final boolean test(Object value) {
        double it = ((Double)value).doubleValue();
        ConfigValue<Long> setting = Constants3.longValue;
        return it >= 0.0;
    }
}
