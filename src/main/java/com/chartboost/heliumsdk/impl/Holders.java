package com.chartboost.heliumsdk.impl;

public final class Holders {
    public static final class TextSpec {
        public static final class Companion {
        }
        public static final Holders.TextSpec.Companion Companion = new Holders.TextSpec.Companion();
    }
}
