package com.chartboost.heliumsdk.impl;

public final class ConfigField {
    public static final class Companion {
    }
    public static final ConfigField.Companion Companion = new ConfigField.Companion();
}
