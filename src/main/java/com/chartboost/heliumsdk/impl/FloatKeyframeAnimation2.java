/*
 * A keyframe animation over Float values; the constructor hands the keyframes to the base class,
 * and the value-callback copy is a FloatKeyframeAnimation over those same keyframes.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class FloatKeyframeAnimation2 extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation2(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override // com.chartboost.heliumsdk.impl.BaseKeyframeAnimation
    public BaseKeyframeAnimation2<Float, Float> createValueCallbackAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
