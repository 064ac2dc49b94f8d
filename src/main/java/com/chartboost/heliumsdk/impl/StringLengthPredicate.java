/*
 * Shared predicate that passes a String of one or more characters and fails the empty string,
 * after a not-null check on the argument.
 */
package com.chartboost.heliumsdk.impl;

public final class StringLengthPredicate implements Predicate {
    public static final StringLengthPredicate INSTANCE = new StringLengthPredicate();

    @Override
    public final boolean test(Object obj) {
        Constants4.Companion companion = Constants4.Companion;
        ObjectChecks.checkNotNullParam((String) obj, "it");
        return ((String) obj).length() >= 1;
    }
}
