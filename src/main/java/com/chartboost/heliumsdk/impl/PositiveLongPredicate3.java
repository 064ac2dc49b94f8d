/*
 * Predicate that accepts a Long when it is zero or greater, so 0 passes and -1 fails; INSTANCE
 * holds no state.
 */
package com.chartboost.heliumsdk.impl;

public final class PositiveLongPredicate3 implements Predicate {
    public static final PositiveLongPredicate3 INSTANCE = new PositiveLongPredicate3();

    @Override
    public final boolean test(Object obj) {
        long value = (Long) obj;
        Logger2 logger2 = Constraints.LOGGER;
        return value >= 0L;
    }

}
