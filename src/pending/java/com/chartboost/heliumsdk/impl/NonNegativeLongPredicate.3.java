/*
 * Accepts a Long that is zero or positive, e.g. 0 passes and -1 fails; a non-Long argument fails
 * the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate implements ValuePredicate {
    public static final NonNegativeLongPredicate INSTANCE = new NonNegativeLongPredicate();

    @Override // com.chartboost.heliumsdk.impl.ValuePredicate
    public final boolean test(Object obj) {
        long value = (Long) obj;
        LongSetting.Companion companion = LongSetting.Companion;
        return value >= 0;
    }
}
