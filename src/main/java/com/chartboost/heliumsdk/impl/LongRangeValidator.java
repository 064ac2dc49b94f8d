/*
 * Predicate accepting a Long strictly above 0 and at most 100, so 1 and 100 pass while 0 and 101
 * fail.
 */
package com.chartboost.heliumsdk.impl;

public final class LongRangeValidator implements Predicate {
    public static final LongRangeValidator INSTANCE = new LongRangeValidator();

    @Override // com.chartboost.heliumsdk.impl.Predicate
    public final boolean test(Object obj) {
        long longValue = ((Long) obj).longValue();
        RangeHolder.RangeValidator rangeValidator = RangeHolder.rangeValidator;
        return 0 < longValue && longValue <= 100;
    }
}
