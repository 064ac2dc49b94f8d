/*
 * Accepts a list only if it has at least one element; the list goes through
 * ObjectChecks.checkNotNull before its size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListValidator implements Validator {
  public static final ListValidator INSTANCE = new ListValidator();

  @Override
  public final boolean isValid(List value) {
    CollectionChecks.CollectionCheck check = CollectionChecks.CHECK;
    ObjectChecks.checkNotNull(value, "");
    return value.size() >= 1;
  }
}
