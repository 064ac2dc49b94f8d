/*
 * Singleton Predicate that unboxes its argument as a Long and accepts it only when it is zero or
 * more; a non-Long argument fails the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class iI8iIiIu30070I implements Predicate {
    public static final iI8iIiIu30070I INSTANCE = new iI8iIiIu30070I();

    @Override
    public final boolean test(Object value) {
        long longValue = ((Long) value).longValue();
        iiiu300708O8Qu30078.Q18i0 unit = iiiu300708O8Qu30078.INSTANCE;
        return longValue >= 0L;
    }
}
