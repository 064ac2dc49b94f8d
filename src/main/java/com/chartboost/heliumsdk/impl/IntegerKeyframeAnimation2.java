package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Integer keyframes, interpolated linearly within each keyframe and rounded. */
public class IntegerKeyframeAnimation2 extends KeyframeAnimation<Integer> {
    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    protected Integer evaluate(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer value = valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        return Math.round(KeyPathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress));
    }
}
