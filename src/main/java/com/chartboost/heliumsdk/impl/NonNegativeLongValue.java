/*
 * Singleton predicate passing a Long that is zero or greater; a null argument throws
 * NullPointerException when unboxed.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongValue implements Predicate {
    public static final NonNegativeLongValue INSTANCE = new NonNegativeLongValue();

    @Override
    public final boolean test(Object obj) {
        long it = (Long) obj;
        Logger2 logger2 = ValidationConfig.logger;
        return it >= 0;
    }
}
