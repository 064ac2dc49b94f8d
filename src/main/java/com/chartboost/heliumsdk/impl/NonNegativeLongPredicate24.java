/*
 * Stateless singleton predicate that accepts a boxed Long of zero or more; a non-Long argument
 * throws ClassCastException and null throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate24 implements Predicate {
    public static final NonNegativeLongPredicate24 INSTANCE = new NonNegativeLongPredicate24();

    @Override
    public final boolean test(Object obj) {
        long longValue = ((Long) obj).longValue();
        Constants.Flag flag = Constants.FLAG;
        return longValue >= 0;
    }
}
