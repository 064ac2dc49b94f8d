/*
 * Passes a Long of zero or more, for example 0 but not -1; a null value fails when it is unboxed.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate2 implements Predicate {
    public static final NonNegativeLongPredicate2 INSTANCE = new NonNegativeLongPredicate2();

    @Override
    public final boolean test(Object value) {
        long longValue = (Long) value;
        AnimationSpec.Parser parser = AnimationSpec.PARSER;
        return longValue >= 0L;
    }
}
