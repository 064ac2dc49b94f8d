/*
 * Returns true for a list with one or more elements, so an empty list fails; the list goes through
 * ObjectChecks.checkNotNull before its size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator13 implements Validator {
  public static final NonEmptyListValidator13 INSTANCE = new NonEmptyListValidator13();

  @Override
  public final boolean isValid(List value) {
    ListConstants.ListConstant constant = ListConstants.MARKER;
    ObjectChecks.checkNotNull(value, "");
    return value.size() >= 1;
  }
}
