/*
 * Shared stateless Predicate that accepts a String only when it has one or more characters, so the
 * empty string yields false.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringMatcher implements Predicate {
    public static final NonEmptyStringMatcher INSTANCE = new NonEmptyStringMatcher();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        StringMatcherConfig.Companion matcher = StringMatcherConfig.Companion;
        ObjectChecks.checkNotNullParameter(str, "it");
        return str.length() >= 1;
    }
}
