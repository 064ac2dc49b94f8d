package com.chartboost.heliumsdk.impl;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

/** Gives the top inset to use for the given window insets (InsetsListenerAdapter's handler). */
public interface InsetsHandler {
    int computeInset(WindowInsetsCompat insets, Rect rect);
}
