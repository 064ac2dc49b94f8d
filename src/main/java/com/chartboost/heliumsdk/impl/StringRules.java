package com.chartboost.heliumsdk.impl;

public final class StringRules {
    public static final class Settings {
    }
    public static final class Companion {
    }
    public static final StringRules.Settings SETTINGS = new StringRules.Settings();
    public static final Logger2 logger = new Logger2();
    public static final StringRules.Companion Companion = new StringRules.Companion();
    public static final Logger2 LOGGER = new Logger2();
}
