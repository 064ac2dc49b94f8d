package com.chartboost.heliumsdk.impl;

public final class FractionSetting {
    public static final class Companion {
    }
    public static final FractionSetting.Companion Companion = new FractionSetting.Companion();
}
