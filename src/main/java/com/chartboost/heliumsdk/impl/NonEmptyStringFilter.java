/*
 * Accepts a value only when it is a String with at least one character; any other type fails the
 * cast with ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringFilter implements Predicate {
    public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

    @Override
    public final boolean test(Object value) {
        String it = (String) value;
        FilterRegistry.FilterRules.RuleSet ruleSet = FilterRegistry.FilterRules.DEFAULT_RULES;
        Preconditions2.checkNotNullParameter(it, "");
        return it.length() >= 1;
    }
}
