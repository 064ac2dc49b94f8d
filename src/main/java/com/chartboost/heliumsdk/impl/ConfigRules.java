package com.chartboost.heliumsdk.impl;

public final class ConfigRules {
    public static final Logger2 LOGGER = new Logger2();
    public static final ConfigLogger logger = new ConfigLogger();
}
