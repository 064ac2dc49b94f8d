/*
 * Singleton predicate that accepts a boxed Long argument when it is zero or greater.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate15 implements Predicate {

    public static final NonNegativeLongPredicate15 INSTANCE = new NonNegativeLongPredicate15();

    @Override
    public final boolean test(final Object it) {
        // Unboxing a null argument throws, as does casting any non-Long argument.
        long psdValue = (Long) it;
        ValueHolder<Long> lowerBound = LongBounds.lowerBound;

        return psdValue >= 0L;
    }
}
