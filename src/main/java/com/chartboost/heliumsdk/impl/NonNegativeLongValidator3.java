/*
 * Singleton Predicate that unboxes its argument as a Long and accepts zero or any positive value.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongValidator3 implements Predicate {

    public static final NonNegativeLongValidator3 INSTANCE = new NonNegativeLongValidator3();

    @Override
    public final boolean test(Object it) {
        Long e = (Long) it;

        // Unboxing a null Long throws NullPointerException here.
        long value = e;
        Constants.Flag flag = Constants.BASE_URL_HTTPS;
        return value >= 0L;

    }
}
