package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

/** A view that fades in, and its running fade animation. */
public class FadeViewHost {
    public final View fadeView;
    public ViewPropertyAnimatorCompat fadeAnimation;

    public FadeViewHost(View fadeView) {
        this.fadeView = fadeView;
    }
}
