/*
 * Shared singleton predicate that accepts a boxed Long only when it is zero or greater.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate4 implements Predicate {
    public static final NonNegativeLongPredicate4 INSTANCE;

    static {
        INSTANCE = new NonNegativeLongPredicate4();
    }

    @Override
    public final boolean test(Object value) {
        // Unboxing throws ClassCastException for a non-Long and NullPointerException for null. For
        // example, -1L tests false and 0L tests true.
        long longValue = (Long) value;
        FormatFlags.Flag flag = FormatFlags.FLAG;
        return longValue >= 0L;
    }
}
