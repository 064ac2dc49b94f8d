package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * A transition between two scenes: it records a view's values at the start and at the end, and
 * makes the animator that moves the view from one to the other.
 */
public abstract class SceneTransition {
    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    public abstract Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues);
}
