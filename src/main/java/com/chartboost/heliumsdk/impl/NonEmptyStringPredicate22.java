/*
 * Singleton predicate that casts its argument to String and accepts it only when non-empty; a
 * non-String throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate22 implements ValuePredicate {

  public static final NonEmptyStringPredicate22 INSTANCE = new NonEmptyStringPredicate22();

  @Override
  public final boolean test(Object o) {
    String it = (String) o;
    Setting<Boolean> flag = PredicateHolder.FLAG;
    return it.length() >= 1;
  }
}
