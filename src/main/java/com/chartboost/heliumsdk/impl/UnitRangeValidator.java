/*
 * Singleton Predicate that unboxes its argument as a Double and accepts values from 0.0 to 1.0
 * inclusive; NaN fails both comparisons.
 */
package com.chartboost.heliumsdk.impl;

public final class UnitRangeValidator implements Predicate {
   public static final UnitRangeValidator INSTANCE = new UnitRangeValidator();

   @Override
   public final boolean test(Object origin) {
      double value = (Double)origin;
      Logger2 logger = RangeValidationConstants.logger;
      return value >= 0.0 && value <= 1.0;
   }
}
