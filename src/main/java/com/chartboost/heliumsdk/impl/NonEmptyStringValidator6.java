/*
 * Tests whether a value, cast to String, has at least one character; a non-String argument throws
 * ClassCastException and null throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Validates that a string is not empty.
 */
public final class NonEmptyStringValidator6 implements ValueValidator {
  public static final NonEmptyStringValidator6 INSTANCE =
      new NonEmptyStringValidator6();

  @Override
  public final boolean test(Object o) {
    String it = (String) o;

    Logger2 logger = StringRules.LOGGER;
    boolean z;

    if (it.length() >= 1) {
    z = true;
    } else {
    z = false;
    }
    return z;
  }
}
