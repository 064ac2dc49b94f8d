package com.chartboost.heliumsdk.impl;

public final class ListRules {
    public static final class Defaults {
        public static final class Rule {
        }
        public static final ListRules.Defaults.Rule RULE = new ListRules.Defaults.Rule();
    }
    public static final class Entry {
    }
    public static final Logger2 logger = new Logger2();
    public static final Logger2 LOGGER = new Logger2();
    public static final ListRules.Entry ENTRY = new ListRules.Entry();
}
