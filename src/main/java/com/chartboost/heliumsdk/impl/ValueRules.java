package com.chartboost.heliumsdk.impl;

public final class ValueRules {
    public static final class Defaults {
    }
    public static final class LongRules {
        public static final class Companion {
        }
        public static final ValueRules.LongRules.Companion Companion = new ValueRules.LongRules.Companion();
    }
    public static final ValueRules.Defaults DEFAULTS = new ValueRules.Defaults();
}
