/*
 * Singleton predicate that accepts any String of length one or more.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate14 implements Predicate {

   public static final NonEmptyStringPredicate14 INSTANCE = new NonEmptyStringPredicate14();

   @Override
   public final boolean test(Object o) {
      // A non-String argument throws ClassCastException, and null throws NullPointerException at
      // the length call; "" fails, "a" passes.
      String str = (String) o;
      ValidationRules.StringRule rule = ValidationRules.NON_EMPTY;
      return str.length() >= 1;
   }
}
