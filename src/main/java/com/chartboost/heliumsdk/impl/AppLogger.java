package com.chartboost.heliumsdk.impl;

import android.util.Log;

/** The app's logger: info lines, with the error when there is one. */
public class AppLogger {
    public void log(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    /** Bit 2 of mask leaves the error out. */
    public static void logWithDefaults(AppLogger logger, String tag, String message, Throwable error, int mask, Object unused) {
        logger.log(tag, message, (mask & 4) != 0 ? null : error);
    }
}
