package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * The keyframes of one animated property as parsed. A subclass says how its running animation is
 * made, either directly (createValueCallbackAnimation) or through an animator (createAnimator);
 * createAnimation and createInterpolator are the names other callers use for the running animation.
 */
public abstract class BaseKeyframeAnimation<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public KeyframeAnimator<V, O> createAnimator() {
        return this::createValueCallbackAnimation;
    }

    public BaseKeyframeAnimation2<V, O> createValueCallbackAnimation() {
        return createAnimator().createAnimator();
    }

    public BaseKeyframeAnimation2<V, O> createAnimation() {
        return createValueCallbackAnimation();
    }

    public BaseKeyframeAnimation2<V, O> createInterpolator() {
        return createValueCallbackAnimation();
    }
}
