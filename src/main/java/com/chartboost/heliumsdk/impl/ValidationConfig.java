package com.chartboost.heliumsdk.impl;

public final class ValidationConfig {
    public static final Logger2 LOGGER = new Logger2();
    public static final Logger2 logger = new Logger2();
}
