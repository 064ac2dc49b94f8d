package com.chartboost.heliumsdk.impl;

public final class ValidationConstants {
    public static final class Rules {
        public static final class Companion {
        }
        public static final ValidationConstants.Rules.Companion Companion = new ValidationConstants.Rules.Companion();
    }
    public static final Logger2 logger = new Logger2();
}
