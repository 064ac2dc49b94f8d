package com.chartboost.heliumsdk.impl;

public final class LongSetting {
    public static final class Companion {
    }
    public static final LongSetting.Companion Companion = new LongSetting.Companion();
    public static final LongSetting.Companion companion = new LongSetting.Companion();
}
