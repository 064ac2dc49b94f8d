package com.chartboost.heliumsdk.impl;

import android.os.SystemClock;

/** Times steps of a load for the debug log. */
public final class LogTime {
    private LogTime() {
    }

    /** A start time to hand to getElapsedMillis. */
    public static long getLogTime() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double getElapsedMillis(long logTime) {
        return (getLogTime() - logTime) / 1_000_000d;
    }
}
