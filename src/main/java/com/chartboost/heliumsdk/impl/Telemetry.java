package com.chartboost.heliumsdk.impl;

import android.app.Application;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

/** Risk and analytics events and log lines, handed to {@link EventReporter}. */
public final class Telemetry {
    private static final String TAG = "Telemetry";

    private Telemetry() {
    }

    public static Application getApplication() {
        return AppContext.INSTANCE.getApplication();
    }

    /** Bit 1 of mask leaves the parameters out. */
    public static void logEvent(String name, Map<String, String> params, int mask) {
        logEventWithParams(name, (mask & 2) != 0 || params == null ? Collections.emptyMap() : params);
    }

    public static void logEventWithParams(String name, Map<String, String> params) {
        EventReporter.Companion.getInstance().logEvent(name, TAG, params);
    }

    public static void send(String name, Map<String, String> params) {
        logEventWithParams(name, params);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static android.content.Context getContext() {
        return AppContext.INSTANCE.getApplication();
    }

    public static void trackEvent(String name, Map<String, String> params) {
        logEventWithParams(name, params);
    }

    /** A risk event: logged as a warning and reported. */
    public static void trackRisk(String name, Map<String, String> params) {
        Log.w(TAG, name + " " + params);
        logEventWithParams(name, params);
    }
}
