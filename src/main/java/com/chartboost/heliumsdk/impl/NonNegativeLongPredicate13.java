/*
 * Singleton Predicate that unboxes its argument as a Long and accepts zero and above, so 0 passes
 * and -1 fails.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate13 implements Predicate {
    public static final NonNegativeLongPredicate13 INSTANCE = new NonNegativeLongPredicate13();

    @Override
    public final boolean test(Object obj) {
        // A non-Long argument fails the cast with ClassCastException, and a null one fails the
        // unboxing with NullPointerException.
        long longValue = (Long) obj;
        LongValues.Companion companion = LongValues.Companion;
        return longValue >= 0;
    }
}
