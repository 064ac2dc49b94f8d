/*
 * Singleton predicate that accepts a String only when it has at least one character; any other
 * argument type fails the cast.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class NonEmptyStringFilter3 implements Predicate {
  public static final NonEmptyStringFilter3 INSTANCE = new NonEmptyStringFilter3();

  @Override
  public final boolean test(Object obj) {
    String str = (String) obj;
    Function3<String, JSONObject, FormatterContext, String> function3 = Formatters.defaultFormatter;
    ObjectChecks.checkNotNullParameter(str, "it");
    return str.length() >= 1;
  }
}
