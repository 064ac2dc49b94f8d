/*
 * Predicate that unboxes its argument as a Long and returns true for zero and positive values, so
 * 0 passes and -1 fails; a non-Long argument throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate18 implements Predicate {
    public static final NonNegativeLongPredicate18 INSTANCE = new NonNegativeLongPredicate18();

    @Override
    public final boolean test(Object o) {
        long longValue = (Long) o;
        LongSettings.Entries.Companion companion = LongSettings.Entries.Companion;
        return longValue >= 0;
    }
}
