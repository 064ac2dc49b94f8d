package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Log lines written through android.util.Log.
 */
public final class LogcatLogger {
    private LogcatLogger() {
    }

    public static void Q18i0(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void Q〇8〇1110i〇1(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void 〇8i〇8OI〇ii8i(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void IIQ81O(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
