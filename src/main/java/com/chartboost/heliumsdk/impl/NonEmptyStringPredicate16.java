/*
 * Shared predicate that casts its argument to String and passes only strings of length one or
 * more; zero-length strings fail and non-strings throw ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate16 implements Predicate {
   public static final NonEmptyStringPredicate16 INSTANCE = new NonEmptyStringPredicate16();

   @Override
   public final boolean test(Object value) {
      String text = (String) value;
      StringRules.Settings settings = StringRules.SETTINGS;
      return text.length() >= 1;
   }
}
