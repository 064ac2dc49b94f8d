package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Static log calls written through android.util.Log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
