package com.chartboost.heliumsdk.impl;

/** A point whose x and y are animated by their own float keyframes. */
public class AnimatableSplitPointValue<K, A> {
    public final FloatKeyframeAnimation2 x;
    public final FloatKeyframeAnimation2 y;

    public AnimatableSplitPointValue(FloatKeyframeAnimation2 x, FloatKeyframeAnimation2 y) {
        this.x = x;
        this.y = y;
    }

    @SuppressWarnings("unchecked")
    public BaseKeyframeAnimation2<K, A> createAnimation() {
        return (BaseKeyframeAnimation2<K, A>) (BaseKeyframeAnimation2<?, ?>)
                new SplitDimensionAnimation(x.createAnimation(), y.createAnimation());
    }
}
