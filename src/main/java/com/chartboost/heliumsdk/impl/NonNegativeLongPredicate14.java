/*
 * Predicate singleton. It unboxes its argument as Long, so null throws NullPointerException, and
 * it returns true for zero and positive values.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate14 implements ValuePredicate {
    public static final NonNegativeLongPredicate14 INSTANCE = new NonNegativeLongPredicate14();

    @Override
    public final boolean test(Object o) {
        long longValue = (Long) o;
        Logger2 logger = Validators.LOGGER;
        return longValue >= 0L;
    }
}
