package com.chartboost.heliumsdk.impl;

public final class LongSettings {
    public static final class Entries {
        public static final class Companion {
        }
        public static final LongSettings.Entries.Companion Companion = new LongSettings.Entries.Companion();
    }
}
