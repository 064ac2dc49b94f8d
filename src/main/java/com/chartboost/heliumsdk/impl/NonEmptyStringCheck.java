/*
 * Predicate that accepts only strings with at least one character; a non-String argument throws
 * ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringCheck implements Predicate {
    public static final NonEmptyStringCheck INSTANCE = new NonEmptyStringCheck();

    @Override
    public final boolean test(Object object) {
        String value = (String) object;
        Constants5.Values.Holder holder = Constants5.Values.instance;
        ObjectChecks.checkNotNull(value, "");
        // "a" gives 1 and passes.
        return 1 <= value.length();
    }
}
