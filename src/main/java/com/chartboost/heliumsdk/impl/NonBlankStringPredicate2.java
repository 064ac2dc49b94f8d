/*
 * Singleton predicate that accepts a String argument when it has at least one character; callers
 * share the INSTANCE field.
 */
package com.chartboost.heliumsdk.impl;

public final class NonBlankStringPredicate2 implements Predicate {

    public static final NonBlankStringPredicate2 INSTANCE = new NonBlankStringPredicate2();

    @Override
    public final boolean test(final Object value) {
        String it = (String) value;
        ValueHolder<Boolean> nonBlankValue = PredicateHolder.nonBlankValue;

        ObjectChecks.checkNotNullParameter(it, "it");
        // Only length is checked, so a single space (length 1) passes and only the empty string
        // fails.
        return it.length() >= 1;
    }
}
