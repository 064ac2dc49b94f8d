package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public final class O10II0Qi implements ValueAnimator.AnimatorUpdateListener {
    public final u3007000iu3007I8.OiIi0OOu3007 O8OiIi811;

    public O10II0Qi(u3007000iu3007I8.OiIi0OOu3007 view) {
        this.O8OiIi811 = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final u3007000iu3007I8.OiIi0OOu3007 view = this.O8OiIi811;
        view.IIIQ81Oii1Q = 1.0f - valueAnimator.getAnimatedFraction();
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
