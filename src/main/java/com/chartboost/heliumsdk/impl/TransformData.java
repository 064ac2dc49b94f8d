package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

/** The parsed transform of a layer: each part may be missing (null). */
public class TransformData {
    public AnimatableSplitPointValue<PointF, PointF> anchorPoint;
    public AnimatableSplitPointValue<PointF, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public FloatKeyframeAnimation2 rotation;
    public IntegerKeyframeAnimator opacity;
    public FloatKeyframeAnimation2 startOpacity;
    public FloatKeyframeAnimation2 endOpacity;
    public FloatKeyframeAnimation2 skew;
    public FloatKeyframeAnimation2 skewAngle;
}
