/*
 * Stateless singleton validator that accepts a list only when it holds at least one element. A
 * null list is rejected by the not-null check before the size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator34 implements Validator {
  public static final NonEmptyListValidator34 INSTANCE;
  
  @Override
  public final boolean isValid(List list) {
    Logger2 logger = Loggers.DEFAULT;
    Intrinsics.checkNotNullParameter(list, "");
    return list.size() >= 1;
  }
  
  static {
    NonEmptyListValidator34 nonEmptyListValidator34 = new NonEmptyListValidator34();
    INSTANCE = nonEmptyListValidator34;
  }
}
