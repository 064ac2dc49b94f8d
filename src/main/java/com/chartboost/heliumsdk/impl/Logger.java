package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Log tags and error lines written through android.util.Log.
 */
public final class Logger {
    private static final int MAX_TAG_LENGTH = 23;

    private Logger() {
    }

    /** The name as a log tag, cut to the 23 characters a tag may have. */
    public static String createTag(String name) {
        return name.length() <= MAX_TAG_LENGTH ? name : name.substring(0, MAX_TAG_LENGTH);
    }

    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
