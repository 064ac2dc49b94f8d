package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/** Starts a view animation on the target's view when the resource arrives. */
public class AnimationTransition<R> implements Transition<R> {

    /** Gives the animation to run. */
    public interface AnimationSource {
        Animation load(Context context);
    }

    private final AnimationSource source;

    public AnimationTransition(AnimationSource source) {
        this.source = source;
    }

    @Override
    public boolean onViewReady(R current, ViewHolderListener adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(source.load(view.getContext()));
        }
        return false;
    }
}
