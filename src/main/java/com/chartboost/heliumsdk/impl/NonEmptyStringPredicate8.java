/*
 * Accepts an object only when it is a string of at least one character; it is checked for null
 * before its length is read.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate8 implements Predicate {
   public static final NonEmptyStringPredicate8 INSTANCE = new NonEmptyStringPredicate8();

   @Override
   public final boolean test(Object o) {
       final String value = (String) o;
      Logger2 logger = Constants7.LOGGER;
      Preconditions2.checkNotNull(value, "");
      return value.length() >= 1;
   }
}
