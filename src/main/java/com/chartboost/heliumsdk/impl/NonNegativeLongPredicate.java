package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate implements Predicate {
  public static final NonNegativeLongPredicate INSTANCE = new NonNegativeLongPredicate();

  @Override
  public final boolean test(Object o) {
    return ((Long) o) >= 0L;
  }
}
