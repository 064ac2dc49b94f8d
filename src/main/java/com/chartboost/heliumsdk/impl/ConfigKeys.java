package com.chartboost.heliumsdk.impl;

public final class ConfigKeys {
    public static final ConfigKey<Long> longKey = new ConfigKey<>();
}
