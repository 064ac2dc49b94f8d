/*
 * Accepts a boxed Long that is zero or positive; null throws NullPointerException when unboxed,
 * and other types throw ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongFilter implements Predicate {
    public static final NonNegativeLongFilter INSTANCE = new NonNegativeLongFilter();

    @Override
    public final boolean test(Object value) {
        long longValue = (Long) value;
        ListValidatorSet.Validator validator = ListValidatorSet.DEFAULT_VALIDATOR;
        return longValue >= 0L;
    }
}
