package com.chartboost.heliumsdk.impl;

public final class TextRules {
    public static final class Defaults {
    }
    public static final class TextRuleSet {
    }
    public static final TextRules.Defaults DEFAULTS = new TextRules.Defaults();
    public static final TextRules.TextRuleSet DEFAULT_RULE_SET = new TextRules.TextRuleSet();
}
