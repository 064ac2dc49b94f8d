package com.chartboost.heliumsdk.impl;

/** Names of Kotlin's built-in declarations. */
public final class BuiltinNames {
    private BuiltinNames() {
    }

    /** Qualified names of built-in annotations. */
    public static final class KnownNames {
        public static final FqName optInFqName = new FqName("kotlin.OptIn");
        public static final FqName requiresOptInFqName = new FqName("kotlin.RequiresOptIn");

        private KnownNames() {
        }
    }
}
