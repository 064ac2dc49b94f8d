package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Log lines written through android.util.Log.
 */
public final class LogcatLogger {
    private LogcatLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
