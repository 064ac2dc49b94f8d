/*
 * Three error-handling levels, each carrying a lowercase text label, with helpers that test for
 * the WARN and IGNORE levels.
 */
package com.chartboost.heliumsdk.impl;

public enum ErrorMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");
    
    public final String label;

    private ErrorMode(String str) {
        this.label = str;
    }

    public final boolean isWarn() {
        return this == WARN;
    }

    public final boolean isIgnore() {
        return this == IGNORE;
    }
}
