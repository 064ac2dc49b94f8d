package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/** Ends one item's fade-in: restores its alpha on cancel, reports the addition finished. */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    private final RecyclerItemAnimator animator;
    private final RecyclerView.ViewHolder holder;
    private final View view;
    private final ViewPropertyAnimator animation;

    public AnimatorEndListener(RecyclerItemAnimator animator, RecyclerView.ViewHolder holder, View view,
                               ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        this.animator.dispatchAddFinished(holder);
        this.animator.addAnimations.remove(holder);
        if (!this.animator.isRunning()) {
            this.animator.dispatchAnimationsFinished();
        }
    }
}
