/*
 * Predicate that accepts any Long of zero or above, so 0 passes and -1 fails; a value that is not
 * a Long fails on the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class PositiveLongPredicate4 implements Predicate {
    public static final PositiveLongPredicate4 INSTANCE = new PositiveLongPredicate4();

    @Override
    public final boolean test(Object value) {
        long longValue = (Long) value;
        Logger2 logger2 = Constraints.logger;
        return longValue >= 0L;
    }
}
