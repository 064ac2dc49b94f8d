package com.chartboost.heliumsdk.impl;

import android.content.Context;

/** What the running app hands its parts: its context and its logger. */
public final class AppRuntime {
    public static final AppRuntime INSTANCE = new AppRuntime();
    private final AppLogger logger = new AppLogger();

    private AppRuntime() {
    }

    public AppLogger getLogger() {
        return logger;
    }

    public Context getAppContext() {
        return AppContext.INSTANCE.getApplication();
    }
}
