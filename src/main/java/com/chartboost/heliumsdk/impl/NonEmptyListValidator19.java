package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * {@link Validator} used to validate that a list has at least one entry.
 */
public final class NonEmptyListValidator19 implements Validator {

  public static final NonEmptyListValidator19 INSTANCE = new NonEmptyListValidator19();

  @Override
  public final boolean isValid(List value) {
    ConfigLogger logger = ConfigRules.logger;
    int size = value.size();
    return size >= 1;
  }
}
