package com.chartboost.heliumsdk.impl;

import android.util.Log;

/** Debug lines under the SDK's tag. */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
