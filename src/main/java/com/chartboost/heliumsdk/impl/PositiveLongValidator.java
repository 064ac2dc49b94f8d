/*
 * Shared predicate that accepts a Long only if it is greater than zero. Zero and negatives fail.
 */
package com.chartboost.heliumsdk.impl;

public final class PositiveLongValidator implements Predicate {

    public static final PositiveLongValidator INSTANCE = new PositiveLongValidator();

    @Override
    public final boolean test(Object obj) {
        // A null argument throws on unboxing, and a non-Long argument throws ClassCastException.
        long number = (Long) obj;

        ConfigEntry config = ConfigDefaults.DEFAULT;
        return (number > 0);
    }
}
