/*
 * Answers whether a list holds at least one element, through one shared stateless instance; a null
 * list makes size() throw NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Validates that a list is not empty.
 */
public final class NonEmptyListValidator32 implements Validator {
  public static final NonEmptyListValidator32 INSTANCE = new NonEmptyListValidator32();

  @Override
  public final boolean isValid(List it) {

    Logger2 logger = ListRules.LOGGER;
    boolean z;

    if (it.size() >= 1) {
    z = true;
    } else {
    z = false;
    }
    return z;
  }
}
