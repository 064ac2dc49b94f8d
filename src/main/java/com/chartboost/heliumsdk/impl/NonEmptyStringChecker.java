/*
 * Shared stateless Predicate that accepts a String only when its length is at least one, so an
 * empty string fails the test.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringChecker implements Predicate {
    public static final NonEmptyStringChecker INSTANCE = new NonEmptyStringChecker();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        KotlinPredicates.Companion companion = KotlinPredicates.Companion;
        ObjectChecks.checkNotNullParameter(str, "it");
        return str.length() >= 1;
    }
}
