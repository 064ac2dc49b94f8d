package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * A transition between two scenes: it records a view's values at the start and at the end, and
 * makes the animator that moves the view from one to the other.
 */
public abstract class Iu3007Qu30071IiQ8OiO {
    public abstract void captureStartValues(iiQIQOu3007 transitionValues);

    public abstract void captureEndValues(iiQIQOu3007 transitionValues);

    public abstract Animator createAnimator(ViewGroup sceneRoot, iiQIQOu3007 startValues, iiQIQOu3007 endValues);
}
