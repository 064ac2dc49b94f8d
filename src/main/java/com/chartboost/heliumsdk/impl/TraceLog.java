package com.chartboost.heliumsdk.impl;

import android.util.Log;

/** Debug trace lines under one tag. */
public final class TraceLog {
    private static final String TAG = "Trace";

    private TraceLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
