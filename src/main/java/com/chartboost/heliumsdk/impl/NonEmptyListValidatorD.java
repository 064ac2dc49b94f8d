/*
 * Singleton validator that accepts a list when its size is at least one; null throws
 * NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidatorD implements Validator {
  public static final NonEmptyListValidatorD INSTANCE = new NonEmptyListValidatorD();

  @Override
  public final boolean isValid(List list) {
    Rule rule = ValidationConfig2.RULE;
    return list.size() >= 1;
  }
}
