package com.chartboost.heliumsdk.impl;

import android.content.SharedPreferences;

/** The app's shared preferences, as {@link PrefsProvider} opens them. */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences getSharedPreferences() {
        return PrefsProvider.INSTANCE.invoke();
    }
}
