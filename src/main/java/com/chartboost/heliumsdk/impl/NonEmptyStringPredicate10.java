/*
 * Predicate singleton. It casts its argument to String, so a non-string throws ClassCastException.
 * It then null-checks it as "it" and passes only when the length is at least 1.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate10 implements ValuePredicate {
   public static final NonEmptyStringPredicate10 INSTANCE = new NonEmptyStringPredicate10();

   @Override
   public final boolean test(Object o) {
      String str = (String) o;
      Settings.Group.Companion companion = Settings.Group.Companion;
      Preconditions2.checkNotNull(str, "it");

       return str.length() >= 1;
   }
}
