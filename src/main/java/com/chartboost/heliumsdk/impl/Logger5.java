package com.chartboost.heliumsdk.impl;

import android.util.Log;

/** Warning lines: a message and the values that go with it. */
public final class Logger5 {
    private Logger5() {
    }

    public static void log(String tag, String message, Object... values) {
        StringBuilder line = new StringBuilder(message);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.w(tag, line.toString());
    }
}
