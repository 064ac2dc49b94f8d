/*
 * Validator singleton. It null-checks the list under the label "it", then returns true only for
 * lists with one or more elements.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator35 implements Validator {
   public static final NonEmptyListValidator35 INSTANCE = new NonEmptyListValidator35();

   @Override
   public final boolean isValid(List value) {
      Logger2 logger = ValidationRules2.LOGGER;
      Preconditions2.checkNotNull(value, "it");
      return value.size() >= 1;
   }
}
