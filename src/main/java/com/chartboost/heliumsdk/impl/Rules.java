package com.chartboost.heliumsdk.impl;

public final class Rules {
    public static final class RuleSet {
    }
    public static final Rules.RuleSet RULE_SET = new Rules.RuleSet();
    public static final Rules.RuleSet BASE_URL_HTTP = new Rules.RuleSet();
    public static final Rules.RuleSet DEFAULT_RULE_SET = new Rules.RuleSet();
}
