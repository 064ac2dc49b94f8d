/*
 * Predicate singleton that unboxes its argument as a Long and accepts values of zero and above: 0
 * passes, -1 fails.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongChecker2 implements Predicate {
    
    public static final NonNegativeLongChecker2 INSTANCE = new NonNegativeLongChecker2();
    
    @Override
    public final boolean test(Object value) {
        long longValue = (Long) value;
        Logger2 logger = CacheConstants.LOGGER;
        return longValue >= 0;
    }
}
