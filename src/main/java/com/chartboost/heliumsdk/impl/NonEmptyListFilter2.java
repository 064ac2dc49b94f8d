/*
 * Validator singleton. It null-checks the list under the label "it", then returns true only when
 * it holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListFilter2 implements Validator {
   public static final NonEmptyListFilter2 INSTANCE = new NonEmptyListFilter2();

   @Override
   public final boolean isValid(List value) {
      NumericLimits.Companion companion = NumericLimits.Companion;
      Preconditions2.checkNotNull(value, "it");
      return value.size() >= 1;
   }
}
