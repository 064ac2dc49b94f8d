package com.chartboost.heliumsdk.impl;

public final class ValidationConfig2 {
    public static final Logger2 LOGGER = new Logger2();
    public static final ValidationLogger DEFAULT_LOGGER = new ValidationLogger();
    public static final Rule RULE = new Rule();
}
