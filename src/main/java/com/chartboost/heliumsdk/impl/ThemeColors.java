package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;

/** Theme checks of the app's tinted widgets. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** Checks that the view's context has an AppCompat theme, which the tints read. */
    public static void applyTheme(View view, Context context) {
        ThemeUtils.checkAppCompatTheme(view, context);
    }
}
