/*
 * Singleton predicate that unboxes its argument as a Long. For example, 0 gives true and -1 gives
 * false.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate implements Predicate {
  public static final NonNegativeLongPredicate INSTANCE = new NonNegativeLongPredicate();

  @Override
  public final boolean test(Object o) {
    NumericLimits.Companion limits = NumericLimits.Companion;
    LongSetting.Companion setting = LongSetting.Companion;
    return ((Long) o) >= 0L;
  }
}
