package com.chartboost.heliumsdk.impl;

import android.content.Context;

/** Checks the context a widget is created with. */
public final class ContextChecker {
    private ContextChecker() {
    }

    public static void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("A widget needs a context");
        }
    }
}
