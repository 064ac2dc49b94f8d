/*
 * Accepts a boxed Long that is zero or greater, so 0 passes and -1 fails; any non-Long argument
 * fails the cast with ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate23 implements Predicate {
    public static final NonNegativeLongPredicate23 INSTANCE = new NonNegativeLongPredicate23();

    @Override
    public final boolean test(Object value) {
        long it = ((Long)value).longValue();
        SdkLogger logger = Constants5.defaultLogger;
        return it >= 0L;
    }
}
