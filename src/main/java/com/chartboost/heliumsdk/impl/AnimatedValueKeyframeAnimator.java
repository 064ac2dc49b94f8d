package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Animates AnimatedValue keyframes by holding: a keyframe's end value shows only once it is reached. */
public class AnimatedValueKeyframeAnimator extends KeyframeValueBase<AnimatedValue, AnimatedValue> {
    public AnimatedValueKeyframeAnimator(List<Keyframe<AnimatedValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<AnimatedValue, AnimatedValue> createAnimator() {
        return new KeyframeAnimation<AnimatedValue>(keyframes) {
            @Override
            protected AnimatedValue evaluate(Keyframe<AnimatedValue> keyframe, float keyframeProgress) {
                return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
            }
        };
    }
}
