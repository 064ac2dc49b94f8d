package com.chartboost.heliumsdk.impl;

public final class StringSettings {
    public static final Setting<Boolean> ENABLED = new Setting<>();
}
