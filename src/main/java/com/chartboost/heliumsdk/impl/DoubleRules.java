package com.chartboost.heliumsdk.impl;

public final class DoubleRules {
    public static final class Rule {
    }
    public static final DoubleRules.Rule rule = new DoubleRules.Rule();
}
