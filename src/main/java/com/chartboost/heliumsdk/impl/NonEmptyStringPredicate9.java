/*
 * Shared predicate instance that treats its argument as a String and returns true when it has one
 * or more characters; null throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate9 implements ValuePredicate {
    public static final NonEmptyStringPredicate9 INSTANCE = new NonEmptyStringPredicate9();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        PredicateHolder.Section.Entry entry = PredicateHolder.Section.ENTRY;
        return str.length() >= 1;
    }
}
