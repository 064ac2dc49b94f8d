/*
 * Singleton predicate that accepts a Long of zero or more. Any non-Long argument fails the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongChecker implements Predicate {
  public static final NonNegativeLongChecker INSTANCE = new NonNegativeLongChecker();

  @Override
  public final boolean test(Object o) {
    return ((Long) o) >= (long) 0;
  }
}
