package com.chartboost.heliumsdk.impl;

public final class FilterRegistry {
    public static final class FilterRules {
        public static final class RuleSet {
        }
        public static final FilterRegistry.FilterRules.RuleSet DEFAULT_RULES = new FilterRegistry.FilterRules.RuleSet();
    }
}
