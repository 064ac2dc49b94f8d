/*
 * A Predicate shared through INSTANCE that unboxes its argument as a Long and accepts zero or
 * more; a null argument makes the unboxing throw NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate17 implements Predicate {

    public static final NonNegativeLongPredicate17 INSTANCE = new NonNegativeLongPredicate17();

    @Override
    public final boolean test(Object o) {
        long longValue = (Long) o;
        LongSetting.Companion companion = LongSetting.companion;
        return longValue >= 0L;
    }
}
