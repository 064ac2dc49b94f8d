package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

import java.util.Collections;

/** A point animated by two separate animations, one for x and one for y. */
public class SplitDimensionAnimation extends BaseKeyframeAnimation2<PointF, PointF> {
    public final PointF point = new PointF();
    public final BaseKeyframeAnimation2<Float, Float> xAnimation;
    public final BaseKeyframeAnimation2<Float, Float> yAnimation;
    public LottieValueCallback<Float> xValueCallback;
    public LottieValueCallback<Float> yValueCallback;

    public SplitDimensionAnimation(BaseKeyframeAnimation2<Float, Float> xAnimation,
            BaseKeyframeAnimation2<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        super.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        point.set(dimension(xAnimation, xValueCallback), dimension(yAnimation, yValueCallback));
        return point;
    }

    private float dimension(BaseKeyframeAnimation2<Float, Float> animation, LottieValueCallback<Float> callback) {
        Float own = animation.getValue();
        if (callback != null) {
            Float value = callback.resolveValue(0f, 0f, own, own, animation.getLinearProgress(),
                    animation.getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        return own;
    }

    @Override
    protected PointF evaluate(Keyframe<PointF> keyframe, float keyframeProgress) {
        return getValue();
    }
}
