/*
 * Shared stateless predicate that accepts a string of at least one character.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringValidator7 implements ValuePredicate {
    public static final NonEmptyStringValidator7 INSTANCE = new NonEmptyStringValidator7();

    @Override
    public final boolean test(Object value) {
        // A non-String value throws ClassCastException, and null throws NullPointerException.
        String str = (String) value;
        return str.length() >= 1;
    }
}
