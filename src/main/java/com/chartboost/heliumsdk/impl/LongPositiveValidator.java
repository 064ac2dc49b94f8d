/*
 * Accepts a Long of zero or more, unboxed by cast, so 0 passes and -1 fails; it compares against
 * the literal 0.
 */
package com.chartboost.heliumsdk.impl;

public final class LongPositiveValidator implements Predicate {
  public static final LongPositiveValidator INSTANCE = new LongPositiveValidator();

  @Override
  public final boolean test(Object value) {
    long longValue = (Long)value;
    ConfigEntry<Long> bound = LongBounds.lowerBound;
    return longValue >= 0L;
  }
}
