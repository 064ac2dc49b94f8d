package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Keyframes of one animated property, from which its running animation is made. */
public abstract class KeyframeValueBase<K, A> implements KeyframeAnimator<K, A> {
    public final List<Keyframe<K>> keyframes;

    public KeyframeValueBase(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
