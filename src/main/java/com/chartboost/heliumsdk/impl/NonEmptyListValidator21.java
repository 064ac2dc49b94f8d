/*
 * Singleton Validator that passes the list to ObjectChecks.checkNotNull, then accepts it only when
 * it holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator21 implements Validator {
   public static final NonEmptyListValidator21 INSTANCE;

   @Override
   public final boolean isValid(List list) {
      Logger2 logger = ValidationConstants.logger;
      ObjectChecks.checkNotNull(list, "");
      return list.size() >= 1;
   }

   static {
      INSTANCE = new NonEmptyListValidator21();
   }
}
