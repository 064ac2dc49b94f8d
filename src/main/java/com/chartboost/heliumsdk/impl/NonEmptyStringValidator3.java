/*
 * Predicate singleton that accepts a String only when its length is one or more, so the empty
 * string fails.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringValidator3 implements Predicate {

    public static final NonEmptyStringValidator3 INSTANCE = new NonEmptyStringValidator3();

    @Override
    public final boolean test(Object value) {
        String str = (String) value;
        Rules.RuleSet ruleSet = Rules.DEFAULT_RULE_SET;
        Preconditions2.checkParameter(str, "");
        return str.length() >= 1;
    }
}
