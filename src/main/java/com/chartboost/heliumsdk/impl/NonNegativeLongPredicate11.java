/*
 * Accepts a boxed Long and reports whether it is zero or greater, through one shared INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate11 implements ValuePredicate {

    public static final NonNegativeLongPredicate11 INSTANCE = new NonNegativeLongPredicate11();

    @Override
    public final boolean test(Object data) {
        // A non-Long argument throws ClassCastException, and null throws NullPointerException when
        // unboxed.
        long input = (Long) data;
        // Reading the companion makes sure ConstantsHolder is initialized.
        ConstantsHolder.Companion companion = ConstantsHolder.Companion;
        if (input >= 0L) {
            return true;
        }
        return false;
    }
}
