package com.chartboost.heliumsdk.impl;

/** Makes string builders. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder withChar(char c) {
        return new StringBuilder().append(c);
    }
}
