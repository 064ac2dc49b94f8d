/*
 * Singleton predicate accepting any Long of zero or more, so 0 passes and -1 fails; null fails on
 * unboxing.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLong implements Predicate {
    public static final NonNegativeLong INSTANCE = new NonNegativeLong();

    @Override
    public final boolean test(Object obj) {
        long it = (Long) obj;
        LongValueSpec.Companion companion = LongValueSpec.Companion;
        return it >= 0;
    }
}
