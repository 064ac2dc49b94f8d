package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Static log calls written through android.util.Log.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void warn2(String tag, String msg) {
        Log.w(tag, msg);
    }
}
