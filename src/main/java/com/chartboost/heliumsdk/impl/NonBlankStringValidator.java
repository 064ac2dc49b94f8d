/*
 * Predicate singleton that accepts a String whose length is at least one.
 */
package com.chartboost.heliumsdk.impl;

public final class NonBlankStringValidator implements Predicate {

    public static final NonBlankStringValidator INSTANCE = new NonBlankStringValidator();

    @Override
    public final boolean test(Object value) {
        // Any non-String argument fails this cast with ClassCastException.
        String str = (String) value;
        TextRules.TextRuleSet ruleSet = TextRules.DEFAULT_RULE_SET;
        Preconditions2.checkParameter(str, "");
        return str.length() >= 1;
    }
}
