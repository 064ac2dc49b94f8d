/*
 * Singleton predicate that accepts a boxed Long only when it is zero or greater.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongFilter3 implements Predicate {
  public static final NonNegativeLongFilter3 INSTANCE = new NonNegativeLongFilter3();

  @Override
  public final boolean test(Object obj) {
    long j = (Long) obj;
    Logs.Level level = Logs.DEFAULT;
    return j >= 0;
  }
}
