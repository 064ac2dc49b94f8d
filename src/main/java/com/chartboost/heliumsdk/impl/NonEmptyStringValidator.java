/*
 * Accepts a String of length one or more, so a zero-length string fails; a non-String input throws
 * ClassCastException at the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringValidator implements Predicate {
  public static final NonEmptyStringValidator INSTANCE = new NonEmptyStringValidator();

  @Override
  public final boolean test(Object value) {
    StringConstants.Marker marker = StringConstants.EMPTY;
    ObjectChecks.checkNotNull(((String)value), "");
    return ((String)value).length() >= 1;
  }
}
