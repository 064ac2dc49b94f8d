/*
 * Runs deferred transition work for a pair of fragments. It calls
 * FragmentTransitionHelper.callSharedElementStartEnd with the stored fragments, pop flag and
 * transition info. Then, when a shared view exists, it gives that view and the epicenter rectangle
 * to the transition callback. Every input is set at construction.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A {@link Runnable} for running a transition between an in-fragment and an out-fragment.
 */
public class FragmentTransitionRunnable implements Runnable {

    public final Fragment inFragment;
    public final Fragment outFragment;
    public final boolean isPop;
    public final ClassRegistry transitionInfo;
    public final View sharedView;
    public final TransitionCallback transitionCallback;
    public final Rect epicenter;

    public FragmentTransitionRunnable(
            Fragment inFragment,
            Fragment outFragment,
            boolean isPop,
            ClassRegistry transitionInfo,
            View sharedView,
            TransitionCallback transitionCallback,
            Rect epicenter) {
        this.inFragment = inFragment;
        this.outFragment = outFragment;
        this.isPop = isPop;
        this.transitionInfo = transitionInfo;
        this.sharedView = sharedView;
        this.transitionCallback = transitionCallback;
        this.epicenter = epicenter;
    }

    @Override
    public void run() {
        // The shared-element callback runs before the epicenter is set, and its trailing argument
        // is false on every run of this class.
        FragmentTransitionHelper.callSharedElementStartEnd(
                inFragment, outFragment, isPop, transitionInfo, false);
        if (sharedView != null) {
            transitionCallback.setEpicenter(sharedView, epicenter);
        }
    }
}
