/*
 * Shared stateless validator that accepts a list only when it holds at least one element; a null
 * list throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator44 implements Validator {
   public static final NonEmptyListValidator44 INSTANCE = new NonEmptyListValidator44();

   @Override
   public final boolean isValid(List list) {
      Logger2 logger = ValidationConfig2.LOGGER;
      return list.size() >= 1;
   }
}
