/*
 * Static shortcuts that fetch settings and context from SdkCore.getInstance() on each call,
 * without caching them.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class AppEnvironment {
    public static AppSettings getSettings() {
        return SdkCore.getInstance().getSettings();
    }

    public static Context getContext() {
        return SdkCore.getInstance().getContext();
    }
}
