package com.chartboost.heliumsdk.impl;

public final class TextSetting {
    public static final class Companion {
    }
    public static final TextSetting.Companion Companion = new TextSetting.Companion();
}
