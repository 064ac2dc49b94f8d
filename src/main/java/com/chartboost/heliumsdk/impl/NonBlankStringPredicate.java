/*
 * Singleton predicate that casts its argument to String and accepts any length of at least one, so
 * a single space passes.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class NonBlankStringPredicate implements Predicate {
    public static final NonBlankStringPredicate INSTANCE = new NonBlankStringPredicate();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        Function3<String, JSONObject, FormatContext, String> function3 = JsonFormatters.formatter;
        Preconditions2.checkNotNullParameter(str, "");
        return str.length() >= 1;
    }
}
