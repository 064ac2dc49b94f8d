package com.chartboost.heliumsdk.impl;

/** Makes the running animation of a set of keyframes. */
public interface KeyframeAnimator<K, A> {
    BaseKeyframeAnimation2<K, A> createAnimator();
}
