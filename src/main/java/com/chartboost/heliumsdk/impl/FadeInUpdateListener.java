package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadingViews.OiIi0OOu3007 view;

    public FadeInUpdateListener(FadingViews.OiIi0OOu3007 view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final FadingViews.OiIi0OOu3007 view = this.view;
        view.IIIQ81Oii1Q = 1.0f - valueAnimator.getAnimatedFraction();
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
