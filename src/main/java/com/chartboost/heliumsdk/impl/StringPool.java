package com.chartboost.heliumsdk.impl;

/** Shared text pieces of the SDK's log lines. */
public final class StringPool {
    private StringPool() {
    }

    /** The prefix of a listener log line. */
    public static String logPrefix() {
        return "listener: ";
    }
}
