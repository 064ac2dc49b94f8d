package com.chartboost.heliumsdk.impl;

/** Writes a text value either to the app's key-value store or to its shared preferences. */
public final class KeyValueWriter {
    private KeyValueWriter() {
    }

    public static void write(String key, String value) {
        KeyValueStore.putString(key, value);
    }

    public static void writeAlternate(String key, String value) {
        PreferenceStore2.instance.putString(key, value);
    }
}
