/*
 * Singleton predicate that casts its argument to Long and returns whether it is non-negative.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongValidator implements Predicate {
  public static final NonNegativeLongValidator INSTANCE = new NonNegativeLongValidator();

  @Override
  public final boolean test(Object o) {
    return ((Long) o) >= (long) 0;
  }
}
