package com.chartboost.heliumsdk.impl;

import android.content.Context;

/**
 * The SDK core of the process: the app's context and its settings.
 */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private final AppSettings settings = new AppSettings();

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext.application;
    }

    public AppSettings getSettings() {
        return settings;
    }
}
