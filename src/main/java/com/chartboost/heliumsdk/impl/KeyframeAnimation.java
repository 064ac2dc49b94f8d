package com.chartboost.heliumsdk.impl;

import java.util.List;

/** A keyframe animation whose values have the keyframes' own type. */
public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation2<T, T> {
    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
