package com.chartboost.heliumsdk.impl;

/**
 * Loads the SDK modules' string tables. This build ships no tables, so each load finds nothing
 * to add.
 */
public final class StringCache {
    private StringCache() {
    }

    public static void populateStrings() {
    }

    public static void populateEntries() {
    }

    public static void populateTable() {
    }

    public static void populateStrings2() {
    }
}
