package com.chartboost.heliumsdk.impl;

public final class Settings {
    public static final class Group {
        public static final class Companion {
        }
        public static final Settings.Group.Companion Companion = new Settings.Group.Companion();
    }
}
