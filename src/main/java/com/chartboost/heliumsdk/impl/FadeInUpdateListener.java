package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadingViews.FadingView view;

    public FadeInUpdateListener(FadingViews.FadingView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final FadingViews.FadingView view = this.view;
        view.fadeFraction = 1.0f - valueAnimator.getAnimatedFraction();
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
