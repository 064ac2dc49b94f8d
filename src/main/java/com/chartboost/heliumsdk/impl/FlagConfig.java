package com.chartboost.heliumsdk.impl;

public final class FlagConfig {
    public static final class Flags {
        public static final class Flag {
        }
        public static final FlagConfig.Flags.Flag DEFAULT = new FlagConfig.Flags.Flag();
    }
}
