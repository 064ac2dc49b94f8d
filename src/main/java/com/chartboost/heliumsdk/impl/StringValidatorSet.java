package com.chartboost.heliumsdk.impl;

public final class StringValidatorSet {
    public static final FieldDefaults DEFAULTS = new FieldDefaults();
    public static final Logger2 LOGGER = new Logger2();
}
