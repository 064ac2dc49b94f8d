package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Debug log lines under a tag.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logObject(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
