package com.chartboost.heliumsdk.impl;

public final class ConfigDefaults {
    public static final ConfigEntry DEFAULT = new ConfigEntry<>();
}
