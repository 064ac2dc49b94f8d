/*
 * Singleton predicate that unboxes its argument as a Long and accepts zero and positive values;
 * null throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate12 implements ValuePredicate {
    public static final NonNegativeLongPredicate12 INSTANCE = new NonNegativeLongPredicate12();

    @Override
    public final boolean test(Object o) {
        long l = (Long) o;
        LongRules.Entry entry = LongRules.ENTRY;
        return l >= 0L;
    }
}
