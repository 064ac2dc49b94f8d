/*
 * Accepts a list only if it has at least one element. The list goes through
 * ObjectChecks.checkNotNull before its size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator2 implements Validator<List<?>> {
  public static final NonEmptyListValidator2 INSTANCE = new NonEmptyListValidator2();

  @Override
  public final boolean isValid(List<?> list) {
    Logger2 logger2 = ValidationRules2.logger;
    ObjectChecks.checkNotNull(list, "");
    return list.size() >= 1;
  }
}
