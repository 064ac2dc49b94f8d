package com.chartboost.heliumsdk.impl;

public final class LongRules {
    public static final class Entry {
    }
    public static final class Companion {
    }
    public static final LongRules.Entry ENTRY = new LongRules.Entry();
    public static final LongRules.Companion Companion = new LongRules.Companion();
}
