/*
 * Singleton Predicate that casts its argument to String, checks it for null under the name "it",
 * and passes only non-empty strings.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate5 implements Predicate {
    public static final NonEmptyStringPredicate5 INSTANCE = new NonEmptyStringPredicate5();

    @Override
    public final boolean test(Object o) {
        String s = (String) o;
        StringRules.Companion companion = StringRules.Companion;
        Preconditions2.checkNotNullParameter(s, "it");
        return s.length() >= 1;
    }
}
