package com.chartboost.heliumsdk.impl;

public final class RuleSet {
    public static final class DurationUnit {
    }
    public static final RuleSet.DurationUnit DURATION_UNIT = new RuleSet.DurationUnit();
    public static final RuleSet.DurationUnit durationUnit = new RuleSet.DurationUnit();
}
