/*
 * Predicate that casts its argument to String and accepts it only when it has one or more
 * characters.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class NonEmptyStringPredicate3 implements Predicate {
    public static final NonEmptyStringPredicate3 INSTANCE = new NonEmptyStringPredicate3();

    @Override
    public final boolean test(Object value) {
        String str = (String) value;
        Function3<String, JSONObject, Environment2, ParsedValue<String>> function = TemplateReaders.STRING_READER;
        ObjectChecks.checkNotNull(str, "");
        // A length of 0 returns false, while "ab", with length 2, returns true.
        return str.length() >= 1;
    }
}
