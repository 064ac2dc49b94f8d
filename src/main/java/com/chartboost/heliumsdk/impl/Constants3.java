package com.chartboost.heliumsdk.impl;

public final class Constants3 {
    public static final ConfigValue<Long> longValue = new ConfigValue<>();
}
