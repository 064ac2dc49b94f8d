/*
 * Accepts a list only if it holds at least one element, after passing it to
 * Preconditions2.checkNotNull under the name "it".
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator37 implements Validator<List<? extends Object>> {
   public static final NonEmptyListValidator37 INSTANCE = new NonEmptyListValidator37();
   
   @Override
   public final boolean isValid(List<?> it) {
      Logger2 logger = Validators.LOGGER;
      Preconditions2.checkNotNull(it, "it");
      return it.size() >= 1;
   }
}
