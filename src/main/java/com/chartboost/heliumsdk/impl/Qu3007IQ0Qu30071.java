package com.chartboost.heliumsdk.impl;

/** The two feature flags read from the flag file (see {@link QiiiIiQ0u300781}). */
public final class Qu3007IQ0Qu30071 {
    public static volatile boolean O8OiIi811;
    public static volatile boolean 〇OO1Q;

    private Qu3007IQ0Qu30071() {
    }
}
