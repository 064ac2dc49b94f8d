/*
 * Shared predicate, true for a String of at least one character and false for the empty string,
 * after a not-null check on the argument.
 */
package com.chartboost.heliumsdk.impl;

public final class StringNonEmptyPredicate implements Predicate {
    public static final StringNonEmptyPredicate INSTANCE = new StringNonEmptyPredicate();

    @Override
    public final boolean test(Object obj) {
        Keys.Companion companion = Keys.Companion;
        ObjectChecks.checkNotNullParam((String) obj, "it");
        return ((String) obj).length() >= 1;
    }
}
