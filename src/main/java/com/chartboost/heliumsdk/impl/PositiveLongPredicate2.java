/*
 * Accepts a value only when, unboxed as a Long, it is strictly above zero: 1 passes, while 0 and
 * -5 fail.
 */
package com.chartboost.heliumsdk.impl;

/**
 * {@link Predicate} checking whether a long is positive (> 0).
 */
public final class PositiveLongPredicate2
    implements Predicate {
  public static final PositiveLongPredicate2 INSTANCE = new PositiveLongPredicate2();

  @Override
  public final boolean test(Object value) {
    // A non-Long argument throws ClassCastException and null throws NullPointerException.
    long longValue = (Long) value;
    FlagConfig.Flags.Flag flag = FlagConfig.Flags.DEFAULT;
    return longValue > 0L;
  }
}
