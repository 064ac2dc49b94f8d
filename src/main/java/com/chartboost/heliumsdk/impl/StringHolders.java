package com.chartboost.heliumsdk.impl;

public final class StringHolders {
    public static final class ValueSpec {
        public static final class Companion {
        }
        public static final StringHolders.ValueSpec.Companion Companion = new StringHolders.ValueSpec.Companion();
    }
}
