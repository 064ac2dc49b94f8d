package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Float keyframes, interpolated linearly within each keyframe. */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    protected Float evaluate(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        return KeyPathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }

    public float getFloatValue() {
        return getValue();
    }
}
