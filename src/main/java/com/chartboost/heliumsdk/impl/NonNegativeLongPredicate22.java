/*
 * Singleton predicate that accepts a Long value of zero or more.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate22 implements Predicate {
    public static final NonNegativeLongPredicate22 INSTANCE = new NonNegativeLongPredicate22();

    @Override
    public final boolean test(Object l) {
        // The argument is cast to Long and unboxed, so null or a non-Long throws instead of
        // returning false; -1 gives false, 0 gives true.
        long compare = (Long) l;
        Constants5.ConstantGroup.Entry entry = Constants5.ConstantGroup.DEFAULT_ENTRY;
        if (compare >= 0) {
            return true;
        }
        return false;
    }
}
